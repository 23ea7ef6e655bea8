// Binds textinput.TransformedText and VisualTransformation to the served compose text input types.
package textinput

typealias TransformedText = androidx.compose.ui.text.input.TransformedText

typealias VisualTransformation = androidx.compose.ui.text.input.VisualTransformation
