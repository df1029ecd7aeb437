/*
 * Exposes home-screen data and starts its loads on the IO dispatcher. Several fields are read
 * straight from the use case, so their contents come from it rather than from this class. Creating
 * the view model starts loadData at once. Every other call except clearData runs through
 * launchDataLoad.
 */
package com.zenrarix.android.ui.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zenrarix.android.ui.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.ErrorResponse

class HomeViewModel(val useCase: HomeUseCase) : BaseViewModel() {

    /**
     * The setter is private, so only this class can swap the reference; onCleared also empties its
     * value.
     */
    var items = useCase.categories
        private set
    private var featured = useCase.profile
    val actions = MutableLiveData<ACTIONS>()
    val location = MutableLiveData<String>()

    private var emptyResult = useCase.mobileUpdateError
    private var products = useCase.freeFlow
    val state = useCase.appVersion
    val count = MutableLiveData<Int>()

    init {
        loadData()
    }

    /**
     * isLoading is passed on to launchDataLoad; the call from init uses the default, true.
     */
    fun loadData(isLoading: Boolean = true) {
        launchDataLoad(isLoading) {
            withContext(Dispatchers.IO) {
                useCase.loadHomeData()
            }
        }
    }

    fun fetchLocation() {
        launchDataLoad(true) {
            withContext(Dispatchers.IO) {
                try {
                    val response = useCase.fetchLocation()
                    // postValue is needed because this runs on an IO thread, where setting value
                    // directly would throw; the body may be null.
                    location.postValue(response.body())
                } catch (e: Exception) {
                    // Default country code when the lookup fails
                    location.postValue("BR")
                }
            }
        }
    }

    /**
     * The outcome arrives only through success or failure, which are handed to the use case inside
     * the IO context.
     */
    fun canPlay(gameId: Int, success: () -> Unit, failure: (Int, ErrorResponse?) -> Unit) {
        launchDataLoad {
            withContext(Dispatchers.IO) {
                useCase.canPlay(gameId, success, failure)
            }
        }
    }

    /**
     * Skips launchDataLoad and returns the launched Job.
     */
    fun clearData() = viewModelScope.launch {
        withContext(Dispatchers.IO) {
            useCase.refreshSession()
        }
    }

    fun fetchLastVersion() = launchDataLoad {
        withContext(Dispatchers.IO) {
            useCase.checkAppVersion()
        }
    }


    override fun onCleared() {
        super.onCleared()
        // Setting value directly works here because onCleared runs on the main thread.
        actions.value = null
        items.value = null
    }
}
