/*
 * Places the measured children of a row-style layout in a fixed order: start, center, end, bottom,
 * and trailing items only when an indicator is present. Start and center items sit at the origin.
 * End items are shifted right by the inset's left edge plus half the gap between width and height,
 * and raised from baseline by endItemsOffset. Bottom and trailing items are also positioned
 * relative to baseline.
 */
package app.compose.ui

import foundation.WindowInsets
import kotlin.jvm.internal.Lambda
import layout.IntrinsicMeasureScope
import layout.MeasureScope
import layout.Placeable
import layout.PlacementScope

class RowPlacementLambda(
    startItems: ArrayList<Placeable>,
    centerItems: ArrayList<Placeable>,
    endItems: ArrayList<Placeable>,
    bottomItems: ArrayList<Placeable>,
    indicator: IndicatorPlacement?,
    width: Int,
    height: Int,
    arrangement: WindowInsets,
    textFieldMeasureScope: MeasureScope,
    baseline: Int,
    endItemsOffset: Int,
    indicatorOffset: Int?,
    trailingItems: ArrayList<Placeable>,
    trailingY: Int?,
) : Lambda<Unit>(1), (PlacementScope) -> Unit {
    /**
     * The lists keep the passed ArrayList references without copying, so later changes to those
     * lists show up when placement runs.
     */
    @JvmField val startItems: List<Placeable> = startItems
    @JvmField val centerItems: List<Placeable> = centerItems
    @JvmField val endItems: List<Placeable> = endItems
    @JvmField val bottomItems: List<Placeable> = bottomItems
    @JvmField val indicator: IndicatorPlacement? = indicator
    @JvmField val width: Int = width
    @JvmField val height: Int = height
    @JvmField val arrangement: WindowInsets = arrangement
    @JvmField val textFieldMeasureScope: MeasureScope = textFieldMeasureScope
    @JvmField val baseline: Int = baseline
    @JvmField val endItemsOffset: Int = endItemsOffset
    @JvmField val indicatorOffset: Int? = indicatorOffset
    @JvmField val trailingItems: List<Placeable> = trailingItems
    @JvmField val trailingY: Int? = trailingY

    override fun invoke(placementScope: PlacementScope) {
        for (index in 0 until startItems.size) {
            PlacementScope.place(placementScope, startItems[index], 0, 0)
        }
        for (index in 0 until centerItems.size) {
            PlacementScope.place(placementScope, centerItems[index], 0, 0)
        }
        for (index in 0 until endItems.size) {
            val placeable = endItems[index]
            // The same for every end item. With width 100 and height 40 it is 30, added to the
            // inset's left value for the current layout direction.
            val relativeCenter = (width - height) / 2
            val measureScope: IntrinsicMeasureScope = textFieldMeasureScope
            val layoutDirection = measureScope.layoutDirection
            PlacementScope.place(
                placementScope,
                placeable,
                arrangement.getLeft(measureScope, layoutDirection) + relativeCenter,
                baseline - endItemsOffset
            )
        }
        for (index in 0 until bottomItems.size) {
            // A null indicatorOffset counts as 0, which puts bottom items at y = baseline.
            PlacementScope.place(placementScope, bottomItems[index], 0, baseline - (indicatorOffset ?: 0))
        }
        if (indicator != null) {
            for (index in 0 until trailingItems.size) {
                // trailingY must be non-null whenever indicator is set, or !! throws. The x
                // position of each trailing item comes from indicator.left.
                PlacementScope.place(placementScope, trailingItems[index], indicator.left, baseline - trailingY!!)
            }
        }
    }
}
