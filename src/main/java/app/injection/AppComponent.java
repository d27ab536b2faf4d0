/*
 * Abstract root of the application-wide component. It joins the app injector with Hilt entry
 * points for the fragment context flag, the activity-retained component builder and the service
 * component builder, and it is a SingletonComponent. It declares no members of its own, so all
 * behaviour comes from those interfaces and from subclasses.
 */
package app.injection;

import com.mitefen.app.MiteFenApp_GeneratedInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

public abstract class AppComponent implements MiteFenApp_GeneratedInjector,
    FragmentGetContextFix.FragmentGetContextFixEntryPoint, 
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, 
    ServiceComponentManager.ServiceComponentBuilderEntryPoint, 
    SingletonComponent,
    GeneratedComponent {
}
