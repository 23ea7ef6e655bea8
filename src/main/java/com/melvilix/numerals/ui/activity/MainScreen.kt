/*
 * Shows a two-tab converter screen. A remembered tab index is set by the bottom bar's items and
 * picks which tab the body composes. The number tab sends each edit to its view model and shows
 * the returned number and Roman text. The date tab opens a picker dialog, turns the chosen day
 * into a local-midnight date and hands it to its view model. Each tab gets its view model through
 * viewModel(), so the tab's text outlives a switch to the other tab.
 */
package com.melvilix.numerals.ui.activity

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.melvilix.numerals.viewmodel.DateConverterViewModel
import com.melvilix.numerals.viewmodel.NumberConverterViewModel
import q.ComposeLambda
import java.util.Calendar
import java.util.TimeZone

/**
 * The app's screen: a Number tab and a Date tab, switched by the bottom navigation bar.
 */
@Composable
fun MainScreen() {
    // Index 0 is the Number tab and 1 is the Date tab. remember keeps it across recompositions,
    // but it is not saved across activity recreation.
    var selectedTab by remember { mutableIntStateOf(0) }
    MaterialTheme {
        Scaffold(
            bottomBar = {
                NavigationBar {
                    NavigationBarItem(
                        selected = selectedTab == 0,
                        onClick = { selectedTab = 0 },
                        icon = { TabIcon(RoundedCornerShape(4.dp)) },
                        label = { Text("Number") }
                    )
                    NavigationBarItem(
                        selected = selectedTab == 1,
                        onClick = { selectedTab = 1 },
                        icon = { TabIcon(CircleShape) },
                        label = { Text("Date") }
                    )
                }
            }
        ) { padding ->
            Column(
                modifier = Modifier.fillMaxSize().padding(padding).padding(24.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(24.dp)
            ) {
                // Only the selected tab stays in composition. Its remembered values, such as the
                // picker flag, reset on a switch, while the view models persist.
                if (selectedTab == 0) NumberTab() else DateTab()
            }
        }
    }
}

/**
 * Placeholder icon of a tab: one solid shape in the item's content colour.
 */
@Composable
private fun TabIcon(shape: Shape) {
    // LocalContentColor inside NavigationBarItem's icon slot follows the item's selected or
    // unselected colour, so the shape changes colour with the selection.
    Box(Modifier.size(20.dp).background(LocalContentColor.current, shape))
}

/**
 * The Roman text, one glyph per letter, drawn by ComposeLambda case 7 as the content of the row.
 */
@Composable
private fun RomanRow(romanText: String) {
    @Suppress("UNCHECKED_CAST")
    Row(content = ComposeLambda(7, romanText) as @Composable RowScope.() -> Unit)
}

@Composable
private fun NumberTab() {
    val viewModel: NumberConverterViewModel = viewModel()
    // The field shows the view model's number, not the raw keystroke. If the numeral refuses an
    // edit, the previous number is written back and the field does not change.
    OutlinedTextField(
        value = viewModel.number.value,
        onValueChange = viewModel::updateNumber,
        label = { Text("Number") },
        singleLine = true,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
    )
    RomanRow(viewModel.romanText.value)
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun DateTab() {
    val viewModel: DateConverterViewModel = viewModel()
    // True while the dialog is open. Every close path sets it back to false.
    var picking by remember { mutableStateOf(false) }
    Text(viewModel.dateText.value, style = MaterialTheme.typography.headlineSmall)
    RomanRow(viewModel.numericDate.value)
    Button(onClick = { picking = true }) {
        Text("Choose date")
    }
    if (picking) {
        // The state is created only while the dialog is shown and is dropped when it closes, so
        // each opening starts fresh.
        val pickerState = rememberDatePickerState()
        // If OK is pressed with no day selected, the dialog closes and the view model is left
        // unchanged.
        DatePickerDialog(
            onDismissRequest = { picking = false },
            confirmButton = {
                TextButton(onClick = {
                    pickerState.selectedDateMillis?.let { viewModel.updateDate(localDate(it)) }
                    picking = false
                }) {
                    Text("OK")
                }
            },
            dismissButton = {
                TextButton(onClick = { picking = false }) {
                    Text("Cancel")
                }
            }
        ) {
            DatePicker(pickerState)
        }
    }
}

/**
 * The picker answers midnight UTC of the chosen day; the same day at local midnight is returned.
 */
private fun localDate(utcMillis: Long): java.util.Date {
    // Reads the fields in UTC so the picked day is kept. For example, at UTC-5, midnight UTC of
    // March 2 is 19:00 on March 1 locally.
    val utc = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply { timeInMillis = utcMillis }
    return Calendar.getInstance().apply {
        // clear() zeroes the time-of-day fields. Without it, the current hour, minute and second
        // would stay in the returned date.
        clear()
        set(utc.get(Calendar.YEAR), utc.get(Calendar.MONTH), utc.get(Calendar.DAY_OF_MONTH))
    }.time
}
