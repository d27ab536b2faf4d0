/*
 * Marker interface that ties auth types to SafeParcelMarker and adds no methods.
 */
package phoneauth;

import parcel.SafeParcelMarker;

public interface ParcelableAuth extends SafeParcelMarker
{
}
