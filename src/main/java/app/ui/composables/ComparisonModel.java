package app.ui.composables;

import androidx.compose.ui.graphics.Color;
import kotlin.jvm.internal.Intrinsics;

/**
 * Value holder for a colour, paired headline and call-to-action texts, a body and a green-CTA
 * flag. Equality and hashing cover every field.
 */
public final class ComparisonModel {
    public final long bgColor;
    public final String body;
    public final String ctaEn;
    public final String ctaHi;
    public final String headlineEn;
    public final String headlineHi;
    public final boolean greenCta;

    public ComparisonModel(long bgColor, String headlineHi, String headlineEn, String body, String ctaHi, String ctaEn, boolean greenCta) {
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
        if (!(obj instanceof ComparisonModel)) {
            return false;
        }
        ComparisonModel comparisonModel = (ComparisonModel) obj;
        // The colour is compared as its packed long, as Color compares it, so two models
        // match only when every field matches, including the flag.
        return this.bgColor == comparisonModel.bgColor && Intrinsics.areEqual(this.headlineHi, comparisonModel.headlineHi) && Intrinsics.areEqual(this.headlineEn, comparisonModel.headlineEn) && Intrinsics.areEqual(this.body, comparisonModel.body) && Intrinsics.areEqual(this.ctaHi, comparisonModel.ctaHi) && Intrinsics.areEqual(this.ctaEn, comparisonModel.ctaEn) && this.greenCta == comparisonModel.greenCta;
    }

    @Override
    public final int hashCode() {
        // Uses the multiply-by-31 pattern in field order, consistent with equals. Adding a field
        // means updating equals, hashCode and toString together.
        return Boolean.hashCode(this.greenCta) + (this.ctaEn.hashCode() + (this.ctaHi.hashCode() + (this.body.hashCode() + (this.headlineEn.hashCode() + (this.headlineHi.hashCode() + Long.hashCode(this.bgColor) * 31) * 31) * 31) * 31) * 31) * 31;
    }

    @Override
    public final String toString() {
        // The output is labelled SplashSlide and the colour bg, not the class and field names.
        // Anything that reads this text must expect those labels.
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
