/*
 * Shows a chat transcript as a vertical list. AI replies (isLeft true) get a name, reply text, and
 * copy, speak, re-answer and control buttons, while other items only show their text under the
 * name 我. The inner ChatAdapter reads and writes the outer view's canSend, and its click and
 * animation listeners receive the view itself. The reAnswer and onAiChatChange callbacks set on
 * the view are forwarded to the adapter. A scroll listener keeps autoScroll in step with the user:
 * it becomes false after a scroll up and null once the list sits at the bottom.
 */
package com.elvizo.aiznyyth.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrozo.aiagent.R
import com.elvizo.aiznyyth.bean.ChatItem
import com.galrozo.aiagent.widget.AiResultTextView

import app.chat.listener.ButtonVisibilityLambda
import app.chat.listener.CopyClickListener
import app.chat.listener.HideViewsLambda
import app.chat.listener.ItemClickListener
import app.chat.listener.ShowTextLambda
import app.chat.listener.SpeakClickListener

class ChatListView : RecyclerView {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        layoutManager = LinearLayoutManager(context)
        // Property initializers have already run at this point, so chatAdapter exists, but
        // reAnswer and onAiChatChange are still null here. Values assigned later reach the adapter
        // through their setters.
        chatAdapter.reAnswer = reAnswer
        chatAdapter.onAiChatChange = onAiChatChange
        adapter = chatAdapter

        // 添加滚动监听器来检测用户是否手动滚动
        addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // 检测是否向上滚动（dy < 0 表示向上滚动）
                if (dy < 0) {
                    // Nothing in this class sets autoScroll back to true.
                    autoScroll = false
                }

                // 检测是否滚动到底部（无法继续向下滚动时）
                if (!canScrollVertically(1)) {
                    // This check runs after the dy test. If a scroll moves up and still ends at
                    // the bottom, autoScroll ends as null, not false.
                    autoScroll = null
                }
            }
        })
    }

    var reAnswer: ((ChatItem) -> Unit)? = null
        set(value) {
            field = value
            // The adapter keeps its own copy of the callback. Pushing the value here keeps the
            // adapter's copy from going stale.
            chatAdapter.reAnswer = value
        }

    var onAiChatChange: ((Boolean) -> Unit)? = null
        set(value) {
            field = value
            chatAdapter.onAiChatChange = value
        }

    val chatAdapter = ChatAdapter()

    var soundName = ""

    fun setData(list: List<ChatItem>?) {
        chatAdapter.setList(list)
    }

    /**
     * It is an inner class so it can set the outer canSend and pass this@ChatListView to its
     * listeners. The item's type picks the layout, but convert picks its branch by isLeft.
     */
    inner class ChatAdapter(
        var reAnswer: ((ChatItem) -> Unit)? = null,
        var onAiChatChange: ((Boolean) -> Unit)? = null
    ) : BaseMultiItemQuickAdapter<ChatItem, BaseViewHolder>() {

        init {
            // Type 0 uses item_chat_to and type 1 uses item_chat_from. The library reads the type
            // from each ChatItem.
            addItemType(DEFAULT_TYPE, R.layout.item_chat_to)
            addItemType(1, R.layout.item_chat_from)
        }

        override fun convert(holder: BaseViewHolder, item: ChatItem) {
            if (item.isLeft == true) {
                val tvName1 = holder.getViewOrNull<TextView>(R.id.tvName1)
                val tv_show_text = holder.getView<AiResultTextView>(R.id.tv_show_text)

                val llCopy = holder.getViewOrNull<View>(R.id.llCopy)
                val llSound = holder.getViewOrNull<View>(R.id.llSound)
                val llComment = holder.getViewOrNull<View>(R.id.llComment)
                val llReAnswer = holder.getViewOrNull<View>(R.id.llReAnswer)
                val llControl = holder.getViewOrNull<View>(R.id.llControl)

                tvName1?.text = "AI"
                val view = holder.getView<View>(R.id.view)
                // The divider shows only when there is text. The animated branch below hides it
                // again.
                view.isVisible = !item.str.isNullOrEmpty()

                // 重置AiResultTextView的状态
                tv_show_text.reInitAnim()

                // 重置按钮的点击监听器
                llComment?.setOnClickListener(
                    CopyClickListener(item)
                )

                // Listeners are replaced on every bind so that a recycled row acts on its current
                // item.
                llReAnswer?.setOnClickListener(
                    ItemClickListener(this, item)
                )

                llSound?.setOnClickListener(
                    SpeakClickListener(this, item, this@ChatListView)
                )
                tv_show_text.visibility = View.VISIBLE
                // For an animated reply, all buttons start hidden and canSend is set to false.
                // showTextWithAnim receives the full text together with item.curShowText.
                if (item.showAnim) {
                    llComment?.isVisible = false
                    llReAnswer?.isVisible = false
                    llSound?.isVisible = false
                    llCopy?.isVisible = false
                    llControl?.isVisible = false
                    if (item.isLeft == true) {
                        // 初始化AiResultTextView
                        val animTextView = holder.getView<AiResultTextView>(R.id.tv_show_text)
                        val llSound = holder.getViewOrNull<View>(R.id.llSound)
                        val llComment = holder.getViewOrNull<View>(R.id.llComment)
                        val llReAnswer = holder.getViewOrNull<View>(R.id.llReAnswer)
                        val divider = holder.getView<View>(R.id.view)
                        val llCopy = holder.getViewOrNull<View>(R.id.llCopy)
                        val llControl = holder.getViewOrNull<View>(R.id.llControl)

                        divider.isVisible = false
                        tv_show_text.isVisible = true

                        llSound?.isVisible = false
                        llComment?.isVisible = false
                        llReAnswer?.isVisible = false
                        llControl?.isVisible = false
                        canSend = false

                        animTextView.showTextWithAnim(item.str ?: "", item.curShowText)
                        animTextView.setOnAnim(ShowTextLambda(item,this@ChatListView))

                        // Both hooks are set through the AiResultTextView type, not on
                        // animTextView, and each one receives this row's views.
                        AiResultTextView.setOnAnimStart(HideViewsLambda(llCopy,divider,this))

                        AiResultTextView.setOnAnimEnd(
                            ButtonVisibilityLambda(item,llComment,llReAnswer,llSound,llCopy,llControl,this@ChatListView,this)
                        )
                    }
                } else {
                    tv_show_text.text = item.str
                    // For example, needShowAnim=false with showBtn=true shows the buttons, while
                    // needShowAnim=true hides them whatever showBtn is. onAiChatChange(false)
                    // fires only when needShowAnim is false.
                    val needShowBtn = !item.needShowAnim && item.showBtn
                    llSound?.isVisible = needShowBtn
                    llComment?.isVisible = needShowBtn
                    llReAnswer?.isVisible = needShowBtn
                    llCopy?.isVisible = needShowBtn
                    // 根据条件更新可见性
                    llControl?.isVisible = needShowBtn
                    canSend = true
                    if (!item.needShowAnim) {
                        onAiChatChange?.invoke(false)
                    }
                }
            } else {
                // Non-AI rows only set the name and text. They get no buttons or listeners.
                val tvName = holder.getViewOrNull<TextView>(R.id.tvName1)
                tvName?.text = "我"

                val textView = holder.getView<TextView>(R.id.tv_show_text)
                textView.text = item.str
            }
        }
    }


    /**
     * Set to false when an animated AI reply is bound, and to true when an AI reply is bound
     * without animation.
     */
    var canSend = true

    // 用户向上滚动时为 false，滚动到底部时重置为 null
    var autoScroll: Boolean? = null

    fun smoothScrollToEnd() {
        // Jumps without animation, putting the last item's top at the top of the list. If the
        // layout manager is not a LinearLayoutManager, the cast gives null and nothing happens.
        val llm = layoutManager as? LinearLayoutManager
        llm?.scrollToPositionWithOffset(chatAdapter.itemCount - 1, 0)
    }

    companion object {
        const val DEFAULT_TYPE = 0
    }
}
