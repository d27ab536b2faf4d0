/*
 * PermissionState for microphone access that carries a language and compares by value: two
 * instances with equal language strings are equal and hash alike.
 */
package app.injection;

import kotlin.jvm.internal.Intrinsics;

public final class MicPermission implements PermissionState {
   public final String language;

   public MicPermission(String language) {
      // Throws on null, so language is never null, and hashCode below can call language.hashCode
      // without a check.
      Intrinsics.checkNotNullParameter(language, "language");
      this.language = language;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof MicPermission)) {
         return false;
      } else {
         MicPermission otherPermission = (MicPermission)other;
         return Intrinsics.areEqual(this.language, otherPermission.language);
      }
   }

   @Override
   public int hashCode() {
      return this.language.hashCode();
   }

   @Override
   public String toString() {
      // Example: language "en" gives MicPermission(language=en).
      return "MicPermission(language=" + this.language + ")";
   }
}
