package app.ui.composables
