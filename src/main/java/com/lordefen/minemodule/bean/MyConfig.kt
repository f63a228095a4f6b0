package com.lordefen.minemodule.bean

/**
 * One row of the mine tab's menu, read from the pref `info_list` (a JSON array).
 * sign 1 puts a spacer above the row; icon is the icon-font code, color its colour; url is a web
 * page (http...), "request" (customer service) or an activity class name.
 */
class MyConfig {
    var sign: Int = 0
    var icon: String = ""
    var color: String = "#333333"
    var title: String = ""
    var url: String = ""
    var show_app_title: String = "1"
}
