/*
 * Widget provider for the boost widget type: its onUpdate runs the base class handling and then
 * passes the widget ids to a WidgetController created through CoreFactory.
 */
package com.quameza.app.main.widgets

import android.appwidget.AppWidgetManager
import android.content.Context

import lib.booster.app.core.CoreFactory
import lib.booster.app.core.widget.WidgetController
import lib.booster.app.core.widget.WidgetType
import lib.booster.app.ui.widget.BaseWidgetProvider

class BoostWidgetProvider : BaseWidgetProvider() {

    override val widgetType: WidgetType
        get() = WidgetType.BOOST

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        // The controller is created with the fixed argument 1, used for this one call and then
        // dropped, so nothing is stored between updates.
        CoreFactory.createInstance(WidgetController::class.java, 1).updateWidgets(
            appWidgetIds
        );
    }
}
