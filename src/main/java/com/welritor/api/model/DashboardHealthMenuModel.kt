package com.welritor.api.model

/**
 * One dashboard health-menu tile: an icon-font glyph and the label the adapter routes on.
 */
class DashboardHealthMenuModel(var icon: String, var text: String)
