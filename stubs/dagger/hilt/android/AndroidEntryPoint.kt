// Stand-in for Hilt's AndroidEntryPoint marker: nothing is injected into MainActivity here.
package dagger.hilt.android

@Target(AnnotationTarget.CLASS)
annotation class AndroidEntryPoint
