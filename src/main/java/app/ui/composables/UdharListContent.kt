/*
 * Builds the udhar screen body inside the given inner padding: a total header above either an
 * empty state or a lazy list of entries. The list is read from the State during composition, so a
 * new list value redraws the header and the chosen branch together. Rows come from udharListItems,
 * which passes the records and the view model to LazyItemContent by index.
 */
package app.ui.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.mitefen.app.UdharViewModel
import com.mitefen.data.db.entity.UdharEntity
import androidx.compose.foundation.lazy.LazyListScope

/**
 * Udhar screen body: total header, then either the empty state or the list of entries.
 */
private class UdharListContent(
    val state: State<List<UdharEntity>>,
    val viewModel: UdharViewModel
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(innerPadding: PaddingValues) {
        Column(
            modifier = Modifier.padding(innerPadding)
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top
        ) {
            // The header gets the whole list, so it is shown even when there are no entries.
            UdharTotalHeader(state.value)

            if (state.value.isEmpty()) {
                UdharEmptyState()
            } else {
                // Cards are spaced 10 dp apart, with 24 dp after the last card on top of the
                // navigation bar inset.
                LazyColumn(
                    modifier = Modifier.fillMaxSize().navigationBarsPadding(),
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                    contentPadding = PaddingValues(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 24.dp)
                ) {
                    udharListItems(records = state.value, vm = viewModel)
                }
            }
        }
    }
}

/** One udhar card per record, each settled through [vm] (LazyItemContent kind 1). */
private fun LazyListScope.udharListItems(records: List<UdharEntity>, vm: UdharViewModel) =
    items(records.size) { index -> LazyItemContent(records, vm, 1)(this, index) }
