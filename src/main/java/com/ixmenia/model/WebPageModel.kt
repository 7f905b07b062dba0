/*
 * Mutable web page with id, title and content, each empty by default.
 */
package com.ixmenia.model

class WebPageModel {
    var content:String = ""
    var id:String = ""
    var title:String = ""
}
