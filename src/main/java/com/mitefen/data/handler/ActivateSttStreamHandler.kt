/*
 * Phrases are handled one at a time against a single catalogue snapshot taken per utterance.
 * resolve tries stored aliases first, then an edit-distance score against item names. Every
 * outcome is logged through behaviorLogger before anything is dispatched. A resolved phrase
 * dispatches ItemAdded at once. Suggestions from every weak or missing match pool in one ordered
 * set and go out after the loop as a single RecognitionFailed of at most three. The session job is
 * published to StopSttStreamHandler before listening starts.
 */
package com.mitefen.data.handler

import android.content.Context
import android.util.Log
import app.checkout.ActivateSttStream
import app.checkout.ItemAdded
import app.checkout.RecognitionFailed
import app.checkout.SideEffect
import app.match.Candidate
import app.match.ConnectorWords
import app.match.ExtractedQuantity
import app.match.LowConfidence
import app.match.MatchResult
import app.match.MatchType
import app.match.MultiItemTrace
import app.match.NoMatch
import app.match.NumberWordNormalizer
import app.match.PipelineTrace
import app.match.QuantityUnits
import app.match.ResolvedItem
import app.match.SegmentTrace
import app.ui.composables.recognizeSpeech
import app.voice.events.LowConfidenceShown
import app.voice.events.NoMatchTriggered
import checkout.flow.CommandHandler
import com.mitefen.data.logger.BehaviorLogger
import com.mitefen.domain.model.CartItem
import flow.EventDispatcher
import handlers.StopSttStreamHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.job
import kotlinx.coroutines.withContext
import model.ItemRecord
import repository.ItemRepository
import repository.VoiceAliasRepository
import kotlin.coroutines.coroutineContext

/**
 * ActivateSttStreamHandler — hears the items of one transaction.
 *
 * The recogniser's transcript is normalised and split into item phrases at "aur" / "and", or where
 * a second quantity begins. Each phrase's item words are looked up in the voice aliases, then
 * compared with the catalogue names. Resolved items go to the cart as ItemAdded; a weak or missing
 * match sends RecognitionFailed with the items the speaker may have meant. An empty transcript
 * sends nothing.
 */
class ActivateSttStreamHandler(
    private val context: Context,
    private val itemRepository: ItemRepository,
    private val voiceAliasRepository: VoiceAliasRepository,
    private val behaviorLogger: BehaviorLogger,
) : CommandHandler {

    override suspend fun handle(command: SideEffect, dispatcher: EventDispatcher) {
        // Any other side effect here throws ClassCastException.
        val cmd = command as ActivateSttStream
        // StopSttStreamHandler cancels this session, which cancels and releases the recogniser.
        StopSttStreamHandler.session = coroutineContext.job
        // SpeechRecognizer is driven from the main thread.
        val transcript = withContext(Dispatchers.Main) { recognizeSpeech(context) }
        // Blank also covers a transcript of only spaces.
        if (transcript.isNullOrBlank()) return

        // Splitting and matching use the normalised text; the raw transcript goes only into
        // results, logs and traces.
        val normalized = NumberWordNormalizer.normalize(transcript)
        // first() takes one snapshot of the active items, so every phrase of this utterance is
        // matched against the same list.
        val catalog = itemRepository.observeActiveItems().first()
        val segments = ArrayList<SegmentTrace>()
        // A LinkedHashSet drops a CartItem that two phrases both suggest (same id, name, price and
        // quantity) and keeps first-seen order for the final take.
        val suggestions = LinkedHashSet<CartItem>()
        for (phrase in splitItems(normalized)) {
            val quantity = extractQuantity(phrase)
            val result = resolve(quantity, transcript, catalog)
            segments += SegmentTrace(phrase, PipelineTrace(transcript, normalized, quantity.itemSignal, quantity.count, result))
            val now = System.currentTimeMillis()
            when (result) {
                is ResolvedItem -> {
                    behaviorLogger.logVoiceMatch(
                        cmd.transactionId, phrase, result.matchType.name, result.itemId, result.confidence, result.name, result.quantity,
                    )
                    dispatcher(ItemAdded(CartItem(result.itemId, result.name, result.price, result.quantity)))
                }
                is LowConfidence -> {
                    // resolve builds LowConfidence only after finding at least one candidate,
                    // sorted best first, so first() has an element and top is the best.
                    val candidates = result.candidates.filterIsInstance<Candidate>()
                    val top = candidates.first()
                    behaviorLogger.logVoiceMatch(
                        cmd.transactionId, phrase, MatchType.FUZZY.name, null, top.confidence, null, quantity.count,
                    )
                    behaviorLogger.logEvent(LowConfidenceShown(cmd.transactionId, now, transcript, top.item.name, top.confidence))
                    candidates.mapTo(suggestions) { it.item }
                }
                else -> {
                    // Logged with the literal strategy "NONE" and confidence 0, since no MatchType
                    // applies.
                    behaviorLogger.logVoiceMatch(cmd.transactionId, phrase, "NONE", null, 0f, null, quantity.count)
                    behaviorLogger.logEvent(NoMatchTriggered(catalog.size, now, cmd.transactionId, transcript))
                    // With nothing like the words, the best-selling items are offered.
                    catalog.take(SUGGESTIONS).mapTo(suggestions) { it.asCartItem(quantity.count) }
                }
            }
        }
        // One debug line per utterance, holding every phrase's trace.
        Log.d("MiteFen.STT", MultiItemTrace(transcript, normalized, segments).toString())
        // Sent once, after every ItemAdded of this utterance; with more than three pooled, only
        // the first three in insertion order go out.
        if (suggestions.isNotEmpty()) dispatcher(RecognitionFailed(suggestions.take(SUGGESTIONS)))
    }

    /** "2 chai aur 3 biscuit" and "2 chai 3 biscuit" both give "2 chai" and "3 biscuit". */
    private fun splitItems(normalized: String): List<String> {
        val phrases = mutableListOf<List<String>>()
        var current = mutableListOf<String>()
        // Dropping empty tokens keeps repeated spaces from producing blank words.
        for (token in normalized.split(" ").filter { it.isNotEmpty() }) {
            val isConnector = token in ConnectorWords.connectors
            // A digit token starts a new phrase only when current already holds one, so "2 3 chai"
            // splits into "2" and "3 chai".
            val isSecondQuantity = ConnectorWords.digitPattern.matches(token) &&
                current.any { ConnectorWords.digitPattern.matches(it) }
            // The isNotEmpty guard stops a leading or doubled connector from producing an empty
            // phrase: "aur aur chai" gives only "chai".
            if ((isConnector || isSecondQuantity) && current.isNotEmpty()) {
                phrases += current
                current = mutableListOf()
            }
            // Connectors are never kept, while a quantity that ends a phrase becomes the first
            // token of the next.
            if (!isConnector) current += token
        }
        if (current.isNotEmpty()) phrases += current
        return phrases.map { it.joinToString(" ") }
    }

    /** The phrase's number (1 when none is said) and its words less numbers and units. */
    private fun extractQuantity(phrase: String): ExtractedQuantity {
        val tokens = phrase.split(" ")
        // The first token that fully matches digitPattern and whose group parses as an Int; a
        // number too big for Int gives null and the search moves on.
        val count = tokens.firstNotNullOfOrNull { QuantityUnits.digitPattern.matchEntire(it)?.groupValues?.get(1)?.toIntOrNull() }
        val words = tokens.filter { !QuantityUnits.digitPattern.matches(it) && it !in QuantityUnits.units }
        // A phrase of only numbers and units leaves an empty itemSignal, which resolve turns into
        // NoMatch.
        return ExtractedQuantity(count ?: 1, words.joinToString(" "))
    }

    /** An alias of the longest run of words first; else the catalogue names most like them. */
    private suspend fun resolve(quantity: ExtractedQuantity, transcript: String, catalog: List<ItemRecord>): MatchResult {
        // An empty signal leaves words empty, skipping the alias loop; ratio then scores every
        // name 0, below WEAK_MATCH, so NoMatch results.
        val words = quantity.itemSignal.split(" ").filter { it.isNotEmpty() }
        // Longest runs first, leftmost first within a size: for "masala chai patti" it tries the
        // whole phrase, then "masala chai", "chai patti", then each word.
        for (size in words.size downTo 1) {
            for (start in 0..words.size - size) {
                val alias = voiceAliasRepository.findActiveAlias(words.subList(start, start + size).joinToString(" ")) ?: continue
                // An alias whose item can no longer be found is passed over and the search
                // continues.
                val item = itemRepository.findItemById(alias.itemId) ?: continue
                // An alias hit counts as EXACT with confidence 1 whichever run matched; the item
                // comes from findItemById, not from the catalogue snapshot.
                return ResolvedItem(item.id, item.name, item.price, quantity.count, 1f, MatchType.EXACT)
            }
        }
        // Every catalogue item is scored; those under 0.5 are dropped and the top three by
        // confidence are kept, best first.
        val candidates = catalog
            .map { Candidate(it.asCartItem(quantity.count), similarity(quantity.itemSignal, it.name.lowercase())) }
            .filter { it.confidence >= WEAK_MATCH }
            .sortedByDescending { it.confidence }
            .take(SUGGESTIONS)
        val best = candidates.firstOrNull() ?: return NoMatch(transcript)
        // 0.8 or more goes straight to the cart; between 0.5 and 0.8 the phrase becomes
        // LowConfidence with up to three candidates.
        if (best.confidence >= STRONG_MATCH) {
            return ResolvedItem(best.item.id, best.item.name, best.item.price, quantity.count, best.confidence, MatchType.FUZZY)
        }
        return LowConfidence(transcript, ArrayList(candidates))
    }

    private fun ItemRecord.asCartItem(quantity: Int) = CartItem(id, name, price, quantity)

    /** 1 for the same text, falling with the edits between them; a name's first word counts too. */
    private fun similarity(said: String, name: String): Float =
        maxOf(ratio(said, name), ratio(said, name.substringBefore(' ')))

    /**
     * Levenshtein distance kept in two rows, turned into a score from 0 to 1, since the distance
     * never exceeds the longer length.
     */
    private fun ratio(a: String, b: String): Float {
        if (a.isEmpty() || b.isEmpty()) return 0f
        // The row for an empty prefix of a: reaching b's first j characters takes j insertions.
        var previous = IntArray(b.length + 1) { it }
        for (i in a.indices) {
            val row = IntArray(b.length + 1)
            row[0] = i + 1
            for (j in b.indices) {
                // The cheapest of deletion, insertion, and substitution, which is free when the
                // two characters match.
                row[j + 1] = minOf(previous[j + 1] + 1, row[j] + 1, previous[j] + if (a[i] == b[j]) 0 else 1)
            }
            previous = row
        }
        // Scaled by the longer length: "chay" against "chai" is one substitution, 1 − 1/4 = 0.75,
        // so it falls to LowConfidence.
        return 1f - previous[b.length].toFloat() / maxOf(a.length, b.length)
    }

    private companion object {
        const val STRONG_MATCH = 0.8f
        const val WEAK_MATCH = 0.5f
        const val SUGGESTIONS = 3
    }
}
