/*
 * Widget provider for the clean widget type: when onUpdate is called, it runs the base class
 * handling first and then gives the widget ids to a WidgetController obtained from CoreFactory.
 */
package com.quameza.app.main.widgets

import android.appwidget.AppWidgetManager
import android.content.Context

import lib.booster.app.core.CoreFactory
import lib.booster.app.core.widget.WidgetController
import lib.booster.app.core.widget.WidgetType
import lib.booster.app.ui.widget.BaseWidgetProvider

class CleanWidgetProvider : BaseWidgetProvider() {

    override val widgetType: WidgetType
        get() = WidgetType.CLEAN

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        // A controller is requested on each update, with the fixed argument 2, and held only in
        // this local variable, so this provider keeps no state between calls.
        val widgetBase: WidgetController = CoreFactory.createInstance(WidgetController::class.java, 2);
        widgetBase.updateWidgets(
            appWidgetIds
        );
    }
}
