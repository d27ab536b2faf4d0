/*
 * Draws the daily snapshot screen. DailySnapshotScreen starts one load, collects the view model's
 * state and hands it to the top bar and the body. SnapshotReadyContent stacks the cards for a
 * loaded DailySnapshot in a fixed order: greeting, hero sales, payment split, an optional udhar
 * section, insight, comparison and completeness footer. Each card derives its own wording from the
 * snapshot: GreetingCard from a DayRating, ComparisonCard from today's sales against yesterday's,
 * and InsightCard from the peak hour. Money always prints through formatAmount, and all cards
 * share the colour vals declared at the top.
 */
package app.ui.composables

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.injection.ReadyState
import app.model.DailySnapshot
import app.model.DayRating
import app.model.Trend
import com.mitefen.app.DailySnapshotViewModel
import kotlin.math.abs

val initialValue: Int = 0

/**
 * Container colour of the Scaffold; the first intro slide uses the same value.
 */
val backgroundColor: Color = Color(0xFFFFF8F4)

/**
 * Also read through SnapshotColors, and dimmed with alpha for secondary text across this file.
 */
val titleColor: Color = Color(0xFF002452)

/**
 * Green of the UP trend, the loading spinner and both retry buttons.
 */
val positiveColor: Color = Color(0xFF1D6C2E)

val greetingColor: Color = Color(0xFFA2F3A4)

val neutralTint: Color = Color(0xFFE09508)

/**
 * White behind the comparison, hero and payment-method cards.
 */
val cardColor: Color = Color(0xFFFFFFFF)

/**
 * Same hue as titleColor at 55% opacity, so secondary text stays in the title's colour family.
 */
val subtitleColor: Color = titleColor.copy(alpha = 0.55f)

val highlightColor: Color = Color(0xFFFFF3CD)

/**
 * Fill of PaisaMilaSection, with the white payment cards sitting on it.
 */
val paisaMilaColor: Color = Color(0xFFE8F5E9)

/**
 * Fill of InsightCard, and at half opacity the fill of its placeholder.
 */
val insightColor: Color = Color(0xFFEAF3FF)

/**
 * Card comparing today's sales with yesterday's. It computes trend, icon, text and tint first,
 * then draws nothing when yesterday is unknown.
 */
@Composable
fun ComparisonCard(snapshot: DailySnapshot): Unit {
    val previousTotal: Double? = snapshot.yesterdaySales
    val trend: Trend
    val diff: Double
    val icon: String
    val text: String
    val tint: Color
    when {
      // A zero or unknown yesterday yields no ratio, so both count as NEUTRAL. Only the null case
      // hides the card, so a zero yesterday shows "Kal jaisa hi raha".
      previousTotal == null -> trend = Trend.NEUTRAL
   previousTotal == 0.0 -> trend = Trend.NEUTRAL
   else -> {
      // Reached only when previousTotal is non-null and non-zero, so this division cannot divide
      // by zero.
      val ratio: Double = snapshot.todaySales / previousTotal
      trend = when {
          // Within ±5% of yesterday counts as unchanged. With total 1050 and previousTotal 1000
          // the ratio is 1.05, giving UP with diff 50 ("₹50 zyada kal se"). With total 960 the
          // ratio is 0.96, giving NEUTRAL.
          ratio >= 1.05 -> Trend.UP
          ratio >= 0.95 -> Trend.NEUTRAL
          else -> Trend.DOWN
} }}
    // With no previous total the fallback subtracts total from itself, so diff is 0.
    diff = abs(snapshot.todaySales - (previousTotal ?: snapshot.todaySales))
    // Worked case: today 900 against 1000 gives ratio 0.9, so DOWN, with diff 100 and the text
    // "₹100 kam raha kal se" in the subtitle tint.
    when (trend) {
      Trend.UP -> {
      icon = "\u2191"
      text = "\u20B9" +
          formatAmount(diff) +
          " zyada kal se"
      tint = positiveColor }
      Trend.NEUTRAL -> {
      icon = "\u2192"
      text = "Kal jaisa hi raha"
      tint = subtitleColor }
      Trend.DOWN -> {
      icon = "\u2193"
      text = "\u20B9" +
          formatAmount(diff) +
          " kam raha kal se"
      tint = subtitleColor }
       }
    // Without yesterday's total there is nothing to compare against
    if (previousTotal == null) return
    // The arrow goes in as label and the sentence as subtitle, on a white card with a 1 dp shadow.
    return Surface(modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(14.dp), color = cardColor, shadowElevation = 1.dp) { ComparisonCardLambda(snapshot = snapshot, trend = trend, label = icon, tint = tint, subtitle = text)() }
}

/**
 * One-line info note under the snapshot, whose wording depends on two flags.
 */
@Composable
fun CompletenessFooter(pending: Boolean, external: Boolean): Unit {
    val text: String
    // pending is checked first, so it wins when both flags are true.
    when {
      pending -> text = "\u2139\uFE0F  " +
          "Kuch bikri ka hisaab abhi tayyar ho raha hai."
   external -> text = "\u2139\uFE0F  " +
          "Kuch bikri MiteFen ke bahar hui ho sakti hai."
   else -> text = "\u2139\uFE0F  " +
      "Har bikri MiteFen se karte rahiye \u2014 hisaab aur bhi sateek hota jayega." }
    // copy sets alpha outright rather than scaling it, so this text draws at 0.70, more opaque
    // than the 0.55 of subtitleColor itself.
    return Text(text = text, modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp), color = subtitleColor.copy(alpha = 0.70f), fontSize = 11.sp, textAlign = TextAlign.Center)
}

/**
 * Entry point of the screen. The view model defaults to the one from the current ViewModel owner,
 * and onOpenUdharList defaults to doing nothing.
 */
@Composable
fun DailySnapshotScreen(onBack: () -> Unit, onOpenUdharList: () -> Unit = {}, viewModel: DailySnapshotViewModel = viewModel()): Unit {
    val snapshotState = viewModel.uiState.collectAsState()
    val context: Context = LocalContext.current
    // Kept across recompositions and handed to the top bar; this function itself never reads it.
    val expanded: MutableState<Boolean> = remember { mutableStateOf(false) }
    // The Unit key runs the load once when this screen enters composition, not on every
    // recomposition.
    LaunchedEffect(key1 = Unit){
        viewModel.loadSnapshot()
    }
    // Both bar and body receive the State object rather than its value, so each reads the latest
    // snapshot state when it recomposes.
    return Scaffold(topBar = { SnapshotTopBarContent(onNavigate = onBack, expanded = expanded, context = context, snapshotState = snapshotState) }
    , containerColor = backgroundColor) { paddingValues: PaddingValues -> DailySnapshotScreenBody(viewModel = viewModel, onRefresh = { viewModel.refresh() }, onOpenUdharList = onOpenUdharList, uiState = snapshotState, paddingValues = paddingValues) }
}

/**
 * Greeting banner whose emoji, title and note are fixed for each DayRating.
 */
@Composable
fun GreetingCard(rating: DayRating): Unit {
    val emoji: String
    val title: String
    val note: String
    when (rating) {
      DayRating.GREAT_DAY -> {
      emoji = "\uD83D\uDC4D"
      title = "Sab sahi-sahi"
      note = "Aaj dukaan mast chal rahi hai" }
      DayRating.OKAY_DAY -> {
      emoji = "\uD83D\uDE42"
      title = "Theek-thaak raha aaj"
      note = "Kal aur achha hoga" }
      DayRating.SLOW_DAY -> {
      emoji = "\uD83D\uDCAA"
      title = "Aaj thoda slow tha"
      note = "Koi baat nahi" }
      DayRating.NO_HISTORY -> {
      emoji = "\uD83C\uDFEA"
      title = "Aaj ki dukaandari tayyar hai"
      note = "" } }
    // greetingColor at 35% opacity lets the screen background show through the banner.
    return Surface(modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(16.dp), color = greetingColor.copy(alpha = 0.35f)) { Column(modifier = Modifier
    .fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) { Text(text = emoji, fontSize = 28.sp)
    Text(text = title, color = titleColor, fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
    // NO_HISTORY has an empty note, and skipping the Text avoids an empty spaced row.
    if (note.isNotEmpty()) { Text(text = note, color = titleColor.copy(alpha = 0.80f), fontSize = 13.sp) } } }
}

/**
 * White card with a 2 dp shadow, one step above the other cards, wrapping HeroSalesCardContent for
 * the amount and the transaction count.
 */
@Composable
fun HeroSalesCard(amount: Double, transactionCount: Int): Unit {
    return Surface(modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(16.dp), color = cardColor, shadowElevation = 2.dp) { HeroSalesCardContent(amount, transactionCount)() }
}

/**
 * Peak-hour banner: hour 14 reads "Dopahar 2–3", hour 11 "Subah 11–12" and hour 0 "Raat 12–1".
 */
@Composable
fun InsightCard(hour: Int): Unit {
    var timeLabel: String
    val displayHour: Int
    when {
      // The else branch covers 20–23 and 0–4, and also any hour outside 0..23.
      hour in 5..11 -> timeLabel = "Subah"
   hour in 12..16 -> timeLabel = "Dopahar"
   hour in 17..19 -> timeLabel = "Shaam"
   else -> timeLabel = "Raat" }
    // 12-hour clock, midnight shown as 12
    displayHour = if (hour > 12) hour - 12 else if (hour == 0) 12 else hour
    timeLabel = timeLabel +
      " " +
      displayHour +
      "\u2013" +
      (if (displayHour == 12) 1 else displayHour + 1)
    return Surface(modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(14.dp), color = insightColor) { Row(modifier = Modifier
    .fillMaxWidth().padding(14.dp), verticalAlignment = Alignment.CenterVertically) { Text(text = "\uD83D\uDCCD", fontSize = 18.sp)
    Spacer(modifier = Modifier.width(8.dp))
    Text(text = "Aapki dukaan ka sabse zyada kaam " +
          timeLabel +
          " ke beech hota hai", color = titleColor.copy(alpha = 0.85f), fontSize = 13.sp, fontWeight = FontWeight.Medium) } }
}

/**
 * Faded insight banner in place of InsightCard, with its text at half opacity.
 */
@Composable
fun InsightPlaceholderCard(): Unit {
    return Surface(modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(14.dp), color = insightColor.copy(alpha = 0.50f)) { Row(modifier = Modifier
    .fillMaxWidth().padding(14.dp), verticalAlignment = Alignment.CenterVertically) { Text(text = "\uD83D\uDCCD", fontSize = 18.sp)
    Spacer(modifier = Modifier.width(8.dp))
    Text(text = "Thodi aur bikri ke baad dukaan ka pattern dikhne lagega", color = titleColor.copy(alpha = 0.50f), fontSize = 13.sp) } }
}

/**
 * Money-received block: upi 300 and cash 200.5 show ₹500.50 above cards of ₹300 and ₹200.50.
 */
@Composable
fun PaisaMilaSection(upi: Double, cash: Double): Unit {
    val total: Double
    // The headline total is only UPI plus cash, not the snapshot's overall total.
    total = upi + cash
    return Surface(modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(16.dp), color = paisaMilaColor) { Column(modifier = Modifier
    .fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) { Text(text = "Aaj paisa mila", color = subtitleColor, fontSize = 13.sp, fontWeight = FontWeight.Medium)
    Text(text = "\u20B9" +
          formatAmount(total), color = titleColor, fontSize = 22.sp, fontWeight = FontWeight.SemiBold)
    // weight(1f) on both cards splits the row into equal halves, whatever the amounts.
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) { PaymentMethodCard(modifier = Modifier.weight(1f), title = "\uD83D\uDCF1 Phone se mila", subtitle = "UPI se diya aapko", amount = upi)
    PaymentMethodCard(modifier = Modifier.weight(1f), title = "\uD83D\uDCB5 Haath se mila", subtitle = "Cash se diya aapko", amount = cash) } } }
}

/**
 * Single payment-method card; the caller's modifier sizes it, as the weight in PaisaMilaSection
 * does.
 */
@Composable
fun PaymentMethodCard(modifier: Modifier, title: String, subtitle: String, amount: Double): Unit {
    return Surface(modifier = modifier, shape = RoundedCornerShape(12.dp), color = cardColor, shadowElevation = 1.dp) { Column(modifier = Modifier
    .fillMaxWidth().padding(12.dp), verticalArrangement = Arrangement.spacedBy(2.dp)) { Text(text = title, color = subtitleColor, fontSize = 12.sp, fontWeight = FontWeight.Medium)
    Text(text = "\u20B9" +
          formatAmount(amount), color = titleColor, fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
    Text(text = subtitle, color = subtitleColor, fontSize = 11.sp) } }
}

/**
 * Full-screen error notice whose button calls onRetry directly.
 */
@Composable
fun SnapshotErrorScreen(message: String, onRetry: () -> Unit): Unit {
    return Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { Column(modifier = Modifier.padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) { Text(text = "Kuch gadbad ho gayi", color = titleColor, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
    Spacer(modifier = Modifier.height(8.dp))
    Text(text = "Dobara koshish karo", color = subtitleColor, fontSize = 13.sp, textAlign = TextAlign.Center)
    Spacer(modifier = Modifier.height(20.dp))
    TextButton(onClick = onRetry) { Text(text = "Dobara try karo", color = positiveColor) } } }
}

/**
 * Full-screen notice that today's figures are not ready yet, with a refresh button wired to
 * onRetry.
 */
@Composable
fun SnapshotIncompleteScreen(onRetry: () -> Unit): Unit {
    return Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { Column(modifier = Modifier.padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) { Text(text = "Aaj ka hisaab abhi tayyar nahi hua", color = titleColor, fontSize = 16.sp, fontWeight = FontWeight.SemiBold, textAlign = TextAlign.Center)
    Spacer(modifier = Modifier.height(8.dp))
    Text(text = "Thodi der baad dobara dekho", color = subtitleColor, fontSize = 13.sp, textAlign = TextAlign.Center)
    Spacer(modifier = Modifier.height(20.dp))
    TextButton(onClick = onRetry) { Text(text = "Refresh karo", color = positiveColor) } } }
}

/**
 * Centred spinner in positiveColor, with a waiting line beneath it.
 */
@Composable
fun SnapshotLoadingScreen(): Unit {
    return Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { Column(horizontalAlignment = Alignment.CenterHorizontally) { CircularProgressIndicator(color = positiveColor)
    Spacer(modifier = Modifier.height(12.dp))
    Text(text = "Aaj ki dukaandari tayyar ho rahi hai\u2026", color = subtitleColor, fontSize = 14.sp) } }
}

/**
 * Scrollable column of cards for a loaded snapshot; the cards appear top to bottom in call order,
 * 12 dp apart.
 */
@Composable
fun SnapshotReadyContent(state: ReadyState, onOpenUdharList: () -> Unit): Unit {
    val snapshot: DailySnapshot = state.snapshot
    return Column(modifier = Modifier
    .fillMaxSize().verticalScroll(rememberScrollState()).padding(horizontal = 16.dp, vertical = 12.dp), verticalArrangement = Arrangement.spacedBy(12.dp), horizontalAlignment = Alignment.Start) { val ratio: Double? = snapshot.vsAverage
    // A rating needs at least two days of data and a ratio. A ratio of 1.0 or more is GREAT_DAY,
    // 0.6 up to 1.0 is OKAY_DAY, and below 0.6 is SLOW_DAY. Anything else gets NO_HISTORY.
    val rating: DayRating = if (snapshot.daysWithData >= 2 && ratio != null) { if (ratio >= 1.0) DayRating.GREAT_DAY
      else if (ratio >= 0.6) DayRating.OKAY_DAY
      else DayRating.SLOW_DAY } else DayRating.NO_HISTORY
    // For example, vsAverage 0.8 over three days gives OKAY_DAY, while a first day gets NO_HISTORY
    // whatever its ratio.
    GreetingCard(rating = rating)
    HeroSalesCard(amount = snapshot.todaySales, transactionCount = snapshot.todayTransactionCount)
    PaisaMilaSection(upi = snapshot.todayUpiSales, cash = snapshot.todayCashSales)
    // Shown when there is an outstanding amount or a label, even if the amount is zero.
    if (snapshot.todayUdharAmount > 0.0 || snapshot.topSellingItem != null) BaadMeinAayegaSection(totalAmount = snapshot.todayUdharAmount, dueAmount = snapshot.totalOutstandingUdhar, topSeller = snapshot.topSellingItem, topQty = snapshot.topSellingItemQuantity, onViewAll = onOpenUdharList)
    // With 10 days and peakHour 18 the banner reads "Shaam 6–7"; with 3 days the placeholder
    // shows, whatever the hour.
    val hour: Int? = snapshot.peakHour
    // With seven or more days but a null hour, neither the insight nor the placeholder is shown.
    if (snapshot.daysWithData >= 7 && hour != null) InsightCard(hour = hour)
    else if (snapshot.daysWithData < 7) InsightPlaceholderCard()
    // Always called; the card itself returns without drawing when yesterday's sales are null.
    ComparisonCard(snapshot = snapshot)
    // Only completeness from 0.70 to 0.89 inclusive counts as pending. A value such as 0.895, or
    // anything below 0.70, gets the default message. external is always false from here, so the
    // "outside MiteFen" text is never chosen by this call.
    CompletenessFooter(pending = snapshot.conversionRate in 0.70..0.89, external = false)
    // Extra space after the last card, at the bottom of the scrolled column.
    Spacer(modifier = Modifier.height(16.dp)) }
}

/**
 * String.format uses the default locale, so a fractional amount may print with a comma, as in
 * "12,50". 99.999 is not whole, so it keeps its decimals and rounds to "100.00".
 */
fun formatAmount(amount: Double): String {
    // Whole amounts drop the decimals and others keep two, so 250.0 prints "250" and 12.5 prints
    // "12.50". Infinity equals its own floor, so it is excluded here and goes to String.format
    // instead. NaN never equals its floor and takes the same path.
    return if (amount == Math.floor(amount) && !amount.isInfinite()) amount.toInt().toString() else String.format("%.2f", amount)
}
