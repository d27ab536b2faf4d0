package com.mitefen.app

import app.injection.settleUdharTask
import repository.UdharRepository
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class UdharViewModel @Inject constructor(
    val repository: UdharRepository
) : ViewModel() {

    /**
     * The upstream stays live 5 s after the last subscriber leaves and starts as an empty list.
     */
    val pendingUdhar = repository.observePending()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())

    fun settle(id: String) {
        viewModelScope.launch {
            settleUdharTask(this@UdharViewModel, id)
                    }
    }
}
