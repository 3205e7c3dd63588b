package androidx.compose.ui.unit

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * When true, non-linear font scaling is disabled in Compose.
 */
var DisableNonLinearFontScalingInCompose by mutableStateOf(false)
