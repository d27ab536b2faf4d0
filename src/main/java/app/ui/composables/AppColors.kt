/*
 * Groups package-level colour vals under one object per screen, so fragments read names such as
 * UdharColors.mutedGrey. The objects only point at top-level vals, including the two declared
 * below.
 */
package app.ui.composables

import androidx.compose.ui.graphics.Color

/** The transaction screen's palette under the names its fragments read. */
object AppColors {
    val white = app.ui.composables.white
    val navy = app.ui.composables.navy
    val deepGreen = app.ui.composables.deepGreen
    val hintColor = app.ui.composables.hintColor
}

/** The udhar screen's palette under the names its fragments read. */
object UdharColors {
    val white = app.ui.composables.white
    val darkNavyText = app.ui.composables.darkNavyText
    val fadedNavy = app.ui.composables.fadedNavy
    val greenAccent = app.ui.composables.greenAccent
    /**
     * Each object is its own class, initialised on first use, so it may read mutedGrey although
     * that val is declared further down.
     */
    val mutedGrey = app.ui.composables.mutedGrey
}

/** The daily snapshot's title colour as the payment-method card reads it. */
object SnapshotColors {
    /**
     * The same 0xFF002452 titleColor that DailySnapshotScreen.kt declares.
     */
    val titleColor = app.ui.composables.titleColor
}

/** Light grey behind the udhar fragments' tonal buttons. */
val mutedGrey = Color(0xFFF1F1F1)

/** Blue of the udhar fragments' amount text. */
val lightBlue = Color(0xFF3B82F6)
