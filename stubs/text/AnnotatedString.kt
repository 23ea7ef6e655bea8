// Binds text.AnnotatedString to the served androidx.compose.ui.text.AnnotatedString.
package text

typealias AnnotatedString = androidx.compose.ui.text.AnnotatedString
