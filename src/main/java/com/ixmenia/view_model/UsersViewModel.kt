package com.ixmenia.view_model

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ixmenia.model.ApiResponse
import com.ixmenia.model.PaymentHistoryModel
import com.ixmenia.model.ProfileParams
import com.ixmenia.network.APIClient
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class UsersViewModel(application: Application) : AndroidViewModel(application) {

    fun profile(map: HashMap<String, Any>): LiveData<ApiResponse<ProfileParams>?> =
        load { APIClient.makeRetrofitService().profile(map) }

    fun paymentAddList(map: HashMap<String, Any>): LiveData<ApiResponse<List<PaymentHistoryModel>>?> =
        load { APIClient.makeRetrofitService().paymentAddList(map) }
}

/**
 * Runs one backend call and hands its answer to the LiveData on the main thread; a failed call
 * hands null, so observers hear of it.
 */
internal fun <T> load(call: () -> Deferred<T>): LiveData<T?> {
    val data = MutableLiveData<T?>()
    GlobalScope.launch(Dispatchers.Main) {
        data.value = try {
            call().await()
        } catch (e: Exception) {
            null
        }
    }
    return data
}
