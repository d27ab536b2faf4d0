/*
 * Holds one splash slide's content in public final fields, set once by the constructor. equals and
 * hashCode cover the same seven fields, so equal slides hash alike and behave as one key in
 * hash-based sets and maps.
 */
package app.ui.composables;

import androidx.compose.ui.graphics.Color;
import kotlin.jvm.internal.Intrinsics;

/**
 * Value holder for a colour, paired headline and call-to-action texts, a body and a green-CTA
 * flag. Equality and hashing cover every field.
 */
public final class SplashSlide {
    /**
     * Holds the raw packed colour bits. toString prints them with Long.toHexString, which treats
     * the long as unsigned, so a negative value shows as 16 hex digits with no minus sign.
     */
    public final long bgColor;
    public final String body;
    public final String ctaEn;
    public final String ctaHi;
    public final String headlineEn;
    public final String headlineHi;
    public final boolean greenCta;

    /**
     * Parameter order differs from the field declarations: both headlines come before the body,
     * then both CTA texts, then the flag. Positional callers must follow this order.
     */
    public SplashSlide(long bgColor, String headlineHi, String headlineEn, String body, String ctaHi, String ctaEn, boolean greenCta) {
        this.bgColor = bgColor;
        this.headlineHi = headlineHi;
        this.headlineEn = headlineEn;
        this.body = body;
        this.ctaHi = ctaHi;
        this.ctaEn = ctaEn;
        this.greenCta = greenCta;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false without a separate null
        // check.
        if (!(obj instanceof SplashSlide)) {
            return false;
        }
        SplashSlide other = (SplashSlide) obj;
        // The colour is compared as its packed long, as Color compares it, so two models
        // match only when every field matches, including the flag.
        return this.bgColor == other.bgColor && Intrinsics.areEqual(this.headlineHi, other.headlineHi) && Intrinsics.areEqual(this.headlineEn, other.headlineEn) && Intrinsics.areEqual(this.body, other.body) && Intrinsics.areEqual(this.ctaHi, other.ctaHi) && Intrinsics.areEqual(this.ctaEn, other.ctaEn) && this.greenCta == other.greenCta;
    }

    /**
     * Each string is dereferenced here, so all six must be non-null. Boolean.hashCode adds 1231
     * for true and 1237 for false.
     */
    @Override
    public final int hashCode() {
        // Uses the multiply-by-31 pattern in field order, consistent with equals. Adding a field
        // means updating equals, hashCode and toString together.
        return Boolean.hashCode(this.greenCta) + (this.ctaEn.hashCode() + (this.ctaHi.hashCode() + (this.body.hashCode() + (this.headlineEn.hashCode() + (this.headlineHi.hashCode() + Long.hashCode(this.bgColor) * 31) * 31) * 31) * 31) * 31) * 31;
    }

    @Override
    public final String toString() {
        // The colour is labelled bg, not by its field name bgColor. Anything that reads this text
        // must expect that label.
        StringBuilder sb = new StringBuilder("SplashSlide(bg=").append(Long.toHexString(this.bgColor)).append(", headlineHi=");
        sb.append(this.headlineHi);
        sb.append(", headlineEn=");
        sb.append(this.headlineEn);
        sb.append(", body=");
        sb.append(this.body);
        sb.append(", ctaHi=");
        sb.append(this.ctaHi);
        sb.append(", ctaEn=");
        sb.append(this.ctaEn);
        sb.append(", greenCta=");
        sb.append(this.greenCta);
        sb.append(")");
        return sb.toString();
    }
}
