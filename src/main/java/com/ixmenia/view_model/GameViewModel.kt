/*
 * Sends the fcmToken call through the shared load helper, so callers observe its answer, or null
 * if it fails.
 */
package com.ixmenia.view_model

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import com.ixmenia.model.ApiResponse
import com.ixmenia.network.APIClient

class GameViewModel(application: Application) : AndroidViewModel(application) {

    fun fcmToken(map: HashMap<String, Any>): LiveData<ApiResponse<Any?>?> =
        load { APIClient.makeRetrofitService().fcmToken(map) }
}
