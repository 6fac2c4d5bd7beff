/*
 * Reads, adds to and removes from the signed-in user's remote reading list, taking the user id and
 * token from Prefs on each call. Loading is a flow of Resource states; save and remove are suspend
 * calls that throw to their caller.
 */
package com.bravevan.data.restructure.repository

import com.bravevan.data.restructure.datasource.readitlater.RemoteReadItLaterDataSource
import com.bravevan.data.restructure.network.Resource
import com.bravevan.data.restructure.network.exceptions.NetworkException
import com.bravevan.data.restructure.network.exceptions.ServerError
import com.bravevan.data.restructure.prefs.Prefs
import com.bravevan.data.restructure.ui.stories.StoryItem
import com.bravevan.data.restructure.ui.stories.toStoryItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion

/**
 * The signed-in user's reading list (user and token from Prefs). A signed-out user gets a
 * ServerException that says to sign in.
 */
class ReadLaterRepository(
    private val remoteReadItLaterDataSource: RemoteReadItLaterDataSource,
    private val prefs: Prefs
) {

    /**
     * The catch stage sits before onCompletion, so a failure is emitted as Error and the flow then
     * ends normally. HideLoading therefore follows both Success and Error, and is skipped only
     * when the collector cancels.
     */
    fun checkReadItLater(): Flow<Resource<List<StoryItem>>> = flow<Resource<List<StoryItem>>> {
        emit(Resource.ShowLoading)
        // A signed-out session throws here, inside the flow, so it reaches the screen as Error
        // rather than as a crash.
        val (uid, auth) = session()
        val stories = remoteReadItLaterDataSource.refreshReadItLaterList(uid, auth).stories.orEmpty()
        emit(Resource.Success(stories.map { it.toStoryItem(isSaved = true) }))
    }
        .catch { emit(Resource.Error(it)) }
        .onCompletion { if (it == null) emit(Resource.HideLoading) }

    /**
     * Unlike the flow, a missing session or a server failure throws here straight to the caller.
     */
    suspend fun saveStory(storyId: String) {
        val (uid, auth) = session()
        remoteReadItLaterDataSource.saveStory(uid, storyId, auth)
    }

    suspend fun removeStory(storyId: String) {
        val (uid, auth) = session()
        remoteReadItLaterDataSource.removeStory(uid, storyId, auth)
    }

    private fun session(): Pair<String, String> {
        val uid = prefs.userUid
        val token = prefs.authToken
        if (uid.isNullOrEmpty() || token.isNullOrEmpty()) {
            throw NetworkException.ServerException(listOf(ServerError("Sign in to keep a reading list.")))
        }
        // The token is sent with its scheme prefix: "abc" becomes "Bearer abc".
        return uid to "Bearer $token"
    }
}
