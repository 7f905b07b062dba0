/*
 * Mutable sub-game record linked to a parent by parent_id, with a live flag.
 */
package com.ixmenia.model

class SubGameModel{
    var diff : Long = 0
    var live_status : Boolean = false
    var id: String = ""
    var title: String = ""
    var parent_id: String = ""
    var game_type: String = ""
    var start_time: String = ""
    var end_time: String = ""
    var stTimeForApp: String = ""
    var enTimeForApp: String = ""
    /**
     * Defaults to a new GameResult rather than null.
     */
    var result: GameResult = GameResult()
}
