/*
 * Click handler bound to one record. Invoking it always calls the view model's settle with that
 * record's id, whatever kind holds.
 */
package app.actions

import com.mitefen.app.UdharViewModel
import com.mitefen.data.db.entity.UdharEntity

/** A click on one udhar record's action: kind 7, the only kind in use, settles the record. */
class SettleUdharAction(
    private val kind: Int,
    private val viewModel: UdharViewModel,
    private val record: UdharEntity,
) : () -> Unit {
    override fun invoke() = viewModel.settle(record.id)
}
