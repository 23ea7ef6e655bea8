// Stand-in for foundation's interaction source, handed on by the navigation item and ripple pieces.
package interaction

class MutableInteractionSource
