/*
 * Backs a chat screen for one conversation whose ID, owner and type come from the bundle. On
 * creation it marks the conversation as current, loads the first page of 20 messages, creates or
 * fetches the conversation record and listens for live messages. Every send, resend and draft call
 * needs that record in `conversation` and does nothing while it is still null. `totalMessage`
 * mirrors what has been loaded, so paging and `saveDraft` can work from it. Voice notes go through
 * one lazily created recorder, whose amplitude is polled while recording.
 */
package viewmodel

import android.graphics.Bitmap
import android.media.MediaPlayer
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.BitmapUtils
import app.common.RxSchedulers
import app.group.model.Conversation
import app.group.model.Message
import app.log.LogUtil
import app.repository.ConversationRepository
import app.repository.GroupRepository
import app.repository.IMRepository
import app.repository.MessageRepository
import app.repository.TencentIMManager
import app.util.MBCRecorder
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.launch

class ChatViewModel(bundle: Bundle?) : BundleViewModel(bundle) {


    /**
     * Built on first use, so a screen that never touches audio creates no recorder.
     */
    private val recorder by lazy { MBCRecorder() }
    /**
     * Amplitude polling started by startRecord; disposed by both stopRecord and releaseRecord.
     */
    var recorderDispose: Disposable? = null
    var currentRecordFilePath: String? = null
    /**
     * Holds whatever stopRecord last got from the recorder, including the failure value.
     */
    var currentRecordDuration: Long? = null
    /**
     * Page index: each load reads offset currentPage * 20 and then increments, so the first load
     * uses 0 and the next uses 20.
     */
    private var currentPage = 0
    /**
     * Counts live messages received since opening; loadMoreMessage adds it to the offset, e.g.
     * after 3 arrivals the second page starts at 20 + 3 = 23.
     */
    private var appendMessageCount = 0
    /**
     * Each post carries only the newly loaded batch, not the whole list.
     */
    val incrementMessages = MutableLiveData<List<Message>>()
    val onNewMessage = PublishSubject.create<Message>()
    val onMessageStatusChange = MessageRepository.instance.getOnMessageStatusChange()
    /**
     * Initial page appended, older pages inserted at index 0, live messages appended, so last() is
     * the newest entry that saveDraft reads.
     */
    private val totalMessage = arrayListOf<Message>()
    private val showNickDelegate = lazy { MutableLiveData<Boolean>() }
    /**
     * Returns the lazily created LiveData itself, not a Boolean; callers read or post through it.
     */
    val isShowNick get() = showNickDelegate.value


    /**
     * The bundle must be non-null or construction throws; a missing ID becomes an empty string.
     */
    private var conversationID: String = bundle!!.getString("conversationID") ?: ""
    private var belongID =
        bundle!!.getString("belongID") ?: TencentIMManager.instance.getLoginUser()
    /**
     * getInt gives 0 when the key is absent; 2 is treated as a group below.
     */
    private var conversationType = bundle!!.getInt("conversationType")
    var conversation = MutableLiveData<Conversation>()

    init {
        netScope.launch {
            ConversationRepository.instance.setCurrentConversationID(conversationID)
            val messages =
                MessageRepository.instance.getMessages(conversationID, currentPage++ * 20)
            // asReversed gives a reversed view, so the batch is posted and stored in the opposite
            // order from the repository's.
            val postList = messages.asReversed()
            incrementMessages.postValue(postList)

            totalMessage.addAll(postList)
            // Only this conversation's messages pass; each is forwarded, appended to the mirror
            // and counted for paging.
            addSubscribe(
                MessageRepository.instance.onNewMessage
                    .filter { it.conversationID == conversationID }
                    .subscribe {
                        onNewMessage.onNext(it)
                        totalMessage.add(it)
                        appendMessageCount++
                    }
            )

            // Fills `conversation`, which every send method needs before it does anything.
            addSubscribe(
                ConversationRepository.instance.createConversationIfNotExist(
                    conversationID,
                    TencentIMManager.instance.getLoginUser(),
                    conversationType
                ).subscribe {
                    conversation.postValue(it)
                }
            )
            // For groups, the group's isOnScreenNames setting drives the nickname flag; the filter
            // skips posting a value equal to the current one.
            if (conversationType == 2) {
                addSubscribe(
                    GroupRepository.instance.getGroupByID(conversationID)
                        .filter { it.isOnScreenNames != isShowNick.value }
                        .subscribe {
                            isShowNick.postValue(it.isOnScreenNames)
                        }
                )
            }
        }
    }

    /**
     * Empties only the mirror; currentPage and appendMessageCount stay, so the next
     * loadMoreMessage keeps its old offset.
     */
    fun clearMessage() {
        totalMessage.clear()
    }

    fun isPlaying():Boolean{
        return recorder.isPlaying()
    }
    fun loadMoreMessage() {
        netScope.launch {
            // messages that arrived since opening shift the paging offset
            val messages =
                MessageRepository.instance.getMessages(
                    conversationID,
                    currentPage++ * 20 + appendMessageCount
                )
            val postList = messages.asReversed()
            incrementMessages.postValue(postList)

            // Older messages go at the front to keep the mirror in display order.
            totalMessage.addAll(0, postList)
        }
    }

    @Deprecated("自己截图的实现方法不可靠")
    fun onLocationSnapshotSucc(
        message: Message,
        bitmap: Bitmap,
        path: String
    ) {
        // Reuses an existing file at path; otherwise writes the bitmap there first and inserts the
        // message only if that write returns true.
        val file = File(path)
        if (file.exists()) {
            message.locationImage = path
            MessageRepository.instance.insertMessage(
                message,
                conversationType
            )
        } else {
            netScope.launch {
                if (BitmapUtils.saveImageToLocal(path, bitmap)) {
                    message.locationImage = path
                    MessageRepository.instance.insertMessage(
                        message,
                        conversationType
                    )
                }
            }
        }
    }

    fun onMessageUpdate(message: Message) {
        MessageRepository.instance.updateMessage(message)
    }


    // intent receives 2 for the logged-in user, 1 for a friend, 0 otherwise
    fun performIntent(userID: String, intent: (Int) -> Unit) {
        // Runs in viewModelScope, so intent is called from the coroutine and not before this
        // returns.
        viewModelScope.launch {
            if (userID == TencentIMManager.instance.getLoginUser()) {
                intent(2)
            } else {
                val isFriend = IMRepository.instance.isFriend(userID)
                intent(if (isFriend) 1 else 0)
            }
        }
    }

    fun playRecord(path: String, onComplete: MediaPlayer.OnCompletionListener) {
        recorder.playRecord(path, onComplete)
    }

    fun releaseRecord() {
        recorderDispose?.dispose()
        recorder.releaseRecord()
    }

    fun resendMessage(message: Message) {
        netScope.launch {
            // No resend happens until the conversation record has been posted.
            conversation.value?.let {
                MessageRepository.instance.resendMessage(it, message)
            }
        }

    }

    fun resetCurrentConversation() {
        // Counterpart of setCurrentConversation, which restores this conversation's ID.
        ConversationRepository.instance.setCurrentConversationID(null)
    }


    // ATOMIC: the save runs even when onCleared cancels netScope right after onStop started it.
    @OptIn(DelicateCoroutinesApi::class)
    fun saveDraft(draft: String = "") {
        netScope.launch(start = CoroutineStart.ATOMIC) {
            conversation.value?.let {
                if(draft.isNotEmpty()){
                    // A non-empty draft sets tipType 1 on the loaded conversation object and
                    // stores the draft text.
                    it.tipType = 1
                    ConversationRepository.instance.updateConversationDraft(
                        conversationID,
                        conversationType,
                        draft,
                        it.tipType
                    )
                }else{
                    // With no draft, the summary of the newest mirrored message is stored, with
                    // tip 2 when its status is 0 and 0 otherwise; an empty mirror stores "" with
                    // tip 0.
                    ConversationRepository.instance.updateConversationDraft(
                        conversationID,
                        conversationType,
                        if (totalMessage.isNotEmpty()) MessageRepository.instance
                            .getMessageDesc(totalMessage.last(), conversationType) else "",
                        if (totalMessage.isNotEmpty() && totalMessage.last().status == 0) 2 else 0
                    )
                }
            }
        }
    }


    /**
     * Like the other send methods, this returns at once and skips sending if the conversation
     * record is not yet loaded.
     */
    fun sendCustomMessage(custom: String) {
        netScope.launch {
            conversation.value?.let {
                MessageRepository.instance.sendCustomMessage(
                    it,
                    custom
                )
            }
        }
    }

    fun sendImageMessage(imagePath: String) {
        netScope.launch {
            conversation.value?.let {
                MessageRepository.instance.sendImageMessage(
                    it,
                    imagePath
                )
            }
        }
    }

    fun sendLocationMessage(locationDesc: String, longitude: Double, latitude: Double, path: String) {
        netScope.launch {
            conversation.value?.let {
                MessageRepository.instance.sendLocationMessage(
                    it,
                    longitude,
                    latitude,
                    locationDesc,
                    path
                )
            }
        }
    }

    fun sendTextMessage(content: String) {
        netScope.launch {
            conversation.value?.let {
                MessageRepository.instance.sendTextMessage(
                    it,
                    content
                )
            }

        }
        // Clears the draft right away in its own coroutine; it reads totalMessage as it stands
        // when it runs.
        saveDraft()
    }

    fun sendVideoMessage(
        videoPath: String,
        duration: Long,
        thumbPath: String,
        thumbHeight: Long,
        thumbWidth: Long
    ) {
        netScope.launch {
            conversation.value?.let {
                MessageRepository.instance.sendVideoMessage(
                    it, videoPath, duration, thumbPath, thumbHeight, thumbWidth
                )
            }

        }
    }

    fun setCurrentConversation() {
        ConversationRepository.instance.setCurrentConversationID(conversationID)
    }

    fun startRecord(onNext: Consumer<Int>) {
        // Polls amplitude every 300 ms, drops -1 readings and delivers on the main thread; polling
        // starts before recorder.startRecord returns the file path.
        recorderDispose = Observable.interval(300L, TimeUnit.MILLISECONDS)
            .map { recorder.amplitude }
            .filter { it != -1 }
            .compose(RxSchedulers.instance.toMainThread())
            .subscribe(onNext)
        currentRecordFilePath = recorder.startRecord()
    }

    fun stopPlay() {
        recorder.stopPlay()
    }

    fun stopRecord() {
        // Polling stops before the recorder does, so onNext gets no readings after the recording
        // ends.
        recorderDispose?.dispose()
        // -1 signals a failed recording, otherwise the recorded duration
        val recordStatus = recorder.stopRecord()
        currentRecordDuration = recordStatus
        // On success the voice file is sent with the returned duration, but only if the
        // conversation record is loaded; otherwise a toast reports the failure.
        if (recordStatus != -1L) {
            conversation.value?.let {
                LogUtil.instance.i("发送语音消息", currentRecordFilePath)
                netScope.launch {
                    MessageRepository.instance.sendVoiceMessage(
                        it,
                        currentRecordFilePath!!,
                        recordStatus
                    )
                }
            }

        } else {
            showToast("录音失败")
        }
    }
}
