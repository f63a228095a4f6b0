/*
 * Renders a JSON object string as a scrollable, foldable listing, one text line per header, value
 * or closing bracket, beside a column of line numbers. initWithJson parses the text with fastjson.
 * processJSONObject and processJSONArray then walk the tree depth first and call drawJsonLine for
 * each line, which appends a JsonTextView to the container and a numbered TextView to the column.
 * Each foldable node's totalCount records how many following container children belong to it, so
 * the click handlers hide or show lines by child index and adjust the container's stored height
 * one line at a time. onTouchEvent drags the content within bounds, keeps the number column in
 * step vertically, and hands release velocity to the container.
 */
package com.lordefen.mainmodule.main.view.json

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONException
import com.alibaba.fastjson.JSONObject

import app.config.R
import app.textview.DisplayUtils
import app.textview.DrawableImageSpan
import app.textview.JsonNode
import app.textview.JsonState

import kotlin.math.abs
import kotlin.math.max

/**
 * Three children are added in this order: number column, 1dp divider, line container. Because the
 * container's child order matches the drawn text order, folding can address a node's lines by
 * index.
 */
class PreviewJsonLayout @JvmOverloads constructor(context: Context, attrs:AttributeSet?, defStyle:Int = 0):LinearLayout(context,attrs,defStyle){
    /**
     * Column of line-number TextViews; onTouchEvent and followAction scroll it only vertically, so
     * numbers stay level with content lines.
     */
    private var mNumLine:LinearLayout
    /**
     * Holds one JsonTextView per drawn line in document order; the fold handlers locate a node's
     * lines as the children right after its header.
     */
    private var mJsonLineContainer:JSONContainer
    /**
     * Pointer position at the previous touch event, reset on every MOVE so each delta is per event
     * rather than since DOWN.
     */
    private var startX:Float = 0F
    private var startY:Float = 0F
    /**
     * Widest measured line text in px and deepest nesting level seen so far, both raised by
     * drawJsonLine.
     */
    private var maxWidth:Int = 0
    private var maxLevel:Int  = 0
    private var totalX:Float = 0F
    private var totalY:Float = 0F
    /**
     * Pointer id from ACTION_DOWN; ACTION_UP reads it with !!, so an UP with no recorded DOWN
     * throws.
     */
    private var mPointId:Int? = null
    /**
     * Number shown for the next drawn line; starts at 1 and is never reset, so numbering continues
     * across calls to initWithJson.
     */
    private var lineNumber:Int = 1
    /**
     * Recycled and set to null after each ACTION_UP, then obtained again on the next event.
     */
    private var velocityTracker = VelocityTracker.obtain()
    /**
     * Height in px shared by every line; fold handlers and drawJsonLine add or subtract exactly
     * this per line, so all lines must use the same height.
     */
    private var jsonLineHeight:Int = toPx(24)
    /**
     * Applied through TextView.textSize, which takes sp.
     */
    private var textSize:Float = 16F
    /**
     * Read and written through getI/setI; drawJsonLine increments it once per line.
     */
    private var num = 1
    init {
        mNumLine = LinearLayout(context)
        mNumLine.orientation = LinearLayout.VERTICAL
        // Higher z than the container's 0, so where the two overlap the number column draws on
        // top.
        mNumLine.z = 1F
        mNumLine.setBackgroundColor(ContextCompat.getColor(context,R.color.numLine_bg))
        val numLineParams = LinearLayout.LayoutParams(toPx(32),LinearLayout.LayoutParams.MATCH_PARENT)
        addView(mNumLine,numLineParams)
        val divideLine = View(context)
        divideLine.setBackgroundColor(ContextCompat.getColor(context,R.color.numLine_divide))
        val dividerParams = LinearLayout.LayoutParams(toPx(1), LinearLayout.LayoutParams.MATCH_PARENT)
        addView(divideLine,dividerParams)
        mJsonLineContainer = JSONContainer(context)
        // Scrolls the number column to whatever vertical offset the container reports, keeping
        // numbers aligned when the container moves without a drag here.
        mJsonLineContainer.followAction = {
            offset:Int->mNumLine.scrollTo(0,offset)
        }
        mJsonLineContainer.z = 0F
        mJsonLineContainer.clipChildren = false
        mJsonLineContainer.clipToPadding = false
        mJsonLineContainer.orientation = LinearLayout.VERTICAL
        val jsonLineParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        // addView gives the container its LayoutParams; drawJsonLine and the fold handlers then
        // add or subtract jsonLineHeight from that stored height, which onTouchEvent reads as the
        // content height.
        addView(mJsonLineContainer,jsonLineParams)
    }

    private fun toPx(value:Int):Int{
        return DisplayUtils.dp2px(context,value)
    }


    fun getI():Int{
        return num
    }
    fun setI(i:Int){
        this.num = i
    }
    /**
     * A null result from parseObject is turned into a JSONException so it shares the error path,
     * which shows the message in a TextView instead of lines. Each call appends lines to the
     * existing ones and keeps numbering from where the last call stopped.
     */
    fun initWithJson(string:String,index:Int){
        try {
            val jsonObject = JSON.parseObject(string)
            if (jsonObject == null){
                throw JSONException("can not resolve $string to JSONObject ")
            }
            // The root header is drawn at depth 0 by processJSONObject, so the first line shows
            // the key root.
            val root = JsonNode(JsonState.OBJECT,"root","")
            val childs = processJSONObject(jsonObject,root,0)
            // Drawn after all children so the closing brace is the last container child.
            val end = JsonNode(JsonState.END,"","")
            drawJsonLine(0,end)
            root.addNextJson(end)
            // Root owns all child lines plus its closing brace. Example {"a":1}: childs is 1, so
            // totalCount is 2.
            root.totalCount = childs + 1
            Log.e("gtx","childCount : "+mJsonLineContainer.childCount)
        }catch (e:JSONException){
            Log.e("PreviewJSOn","JSON解析失败!!!!!请传入正确的JSON$e")
            val errorTv = TextView(context)
            errorTv.text = "JSON解析失败!!!!!请传入正确的JSON$e"
            mJsonLineContainer.addView(errorTv)
        }
        Log.e("gtx","初始高度 "+mJsonLineContainer.layoutParams.height)
        Log.e("gtx","初始高度 "+DisplayUtils.getScreenHeight(context))
        Log.e("gtx","初始高度 "+DisplayUtils.getStatusBarHeight(context))
    }
    /**
     * Returns true for every event, so this view consumes the whole gesture. Only DOWN, MOVE and
     * UP are handled; other actions only feed the velocity tracker.
     */
    override fun onTouchEvent(event:MotionEvent?): Boolean {
        event?.let {
            obtainVelocityTracker(event = event)
            when(event.action){
                MotionEvent.ACTION_DOWN->{
                    startX  = event.x
                    startY = event.y
                    mPointId = event.getPointerId(0)
                    // Runs on each new touch, before any drag delta is measured from this point.
                    mJsonLineContainer.stopComputeScroll()
                }
                MotionEvent.ACTION_MOVE->{
                    // A finger moving down gives positive transY, which the scrollBy calls below
                    // turn into a lower scrollY.
                    val transX = event.x-startX
                    val transY = event.y-startY
                    totalY += transY
                    totalX += transX
                    val contentTotalY = mJsonLineContainer.layoutParams.height
                    val navigationBarHeight = DisplayUtils.getNavigationBarHeight(context)
                    // Negative when the content is taller than the view, so -(scrollHeight-1) is
                    // the largest allowed scrollY. Example: content 2000, view 1200 gives the range
                    // 0..801. Shorter content gives an empty range, and vertical scrolling never
                    // happens.
                    val scrollHeight = height - contentTotalY
                    Log.e("gtx","transX :$transX transY :$transY scrollY ${mJsonLineContainer.scaleY} scrollHeight : $scrollHeight")
                    // Each axis is accepted only if its new position stays in bounds: vertical
                    // must land in 0..max, horizontal is only checked against 0 on the low side.
                    // Vertical moves also scroll the number column; horizontal moves do not.
                    // Example: scrollY 100, range 0..801, finger down 30 gives 70, which is in
                    // range, so the vertical move applies.
                    when {
                        //横竖都要滑动(C)
                        mJsonLineContainer.scrollY-(transY).toInt() in 0..-(scrollHeight-1) && (mJsonLineContainer.scrollX- (transX) >=0) -> {
                            mNumLine.scrollBy(0,-transY.toInt())
                            mJsonLineContainer.scrollBy(-(transX).toInt(),(-(transY).toInt()))
                        }
                        //只竖滑动(B)
                        mJsonLineContainer.scrollY-(transY).toInt() in 0..-(scrollHeight-1) -> {
                            mNumLine.scrollBy(0,-transY.toInt())
                            mJsonLineContainer.scrollBy(0,(-(transY)).toInt())
                        }
                        //只横向滑动(D)
                        mJsonLineContainer.scrollX- (transX) >=0 -> {
                            mJsonLineContainer.scrollBy(-(transX).toInt(),0)
                        }
                        //都不滑动(A)
                        else -> {
                        }
                    }
                    // Resetting here makes the next MOVE measure only its own movement.
                    startX = event.x
                    startY = event.y
                }
                MotionEvent.ACTION_UP->{
                    //松手计算滑动速度等等
                    val contentTotalY = mJsonLineContainer.layoutParams.height
                    val navigationBarHeight = DisplayUtils.getNavigationBarHeight(context)
                    // Same bound as in MOVE, passed to computeMove as a positive value.
                    val scrollHeight = height - contentTotalY

                    val config = ViewConfiguration.get(context)
                    // Units of 1000 give px per second, capped at the platform's maximum fling
                    // velocity.
                    velocityTracker.computeCurrentVelocity(1000,config.scaledMaximumFlingVelocity.toFloat())
                    Log.e("gtx","Vx ${velocityTracker.getXVelocity(mPointId!!)} Vy : ${velocityTracker.getYVelocity(mPointId!!)}")
                    // Velocities are negated to match the scrollBy sign used in MOVE: an upward
                    // fling has negative yVelocity and becomes positive, raising scrollY.
                    // fingerMove is only the X distance since the last MOVE.
                    mJsonLineContainer.computeMove(vX = -velocityTracker.xVelocity.toInt(),vY = -velocityTracker.yVelocity.toInt(),fingerMove = (event.x-startX).toInt(),
                        maxScrollHeight = abs(scrollHeight)
                    )

                    // The tracker is recycled after each gesture; obtainVelocityTracker creates a
                    // fresh one on the next event.
                    releaseVelocityTracker()
                }
            }
        }
        return true
    }
    private fun releaseVelocityTracker(){
        velocityTracker?.let {
            it.recycle()
        }
        velocityTracker = null
    }
    /**
     * Called for every event before the action is handled, so the UP sample is included when
     * velocity is computed.
     */
    private fun obtainVelocityTracker(event: MotionEvent):VelocityTracker{
        if (velocityTracker == null){
            velocityTracker = VelocityTracker.obtain()
        }
        velocityTracker!!.addMovement(event)
        return velocityTracker!!
    }

    /**
     * Draws the header for jsonNode at depth deep, then the entries in map iteration order,
     * recursing into nested objects and arrays. Returns the lines drawn below the header, not
     * counting this object's closing line, which the caller draws. Example {"x":1,"y":[2]}: x adds
     * 1, y adds its header, one value and "]" for 3, so 4 is returned.
     */
    private fun processJSONObject(value:JSONObject,jsonNode: JsonNode,deep:Int):Int{
        val its = value.entries.iterator()
        drawJsonLine(deep,jsonNode)
        var count = 0
        while (its.hasNext()){
            val e = its.next()
            val valueInJson = value.get(e.key.toString())
            when(valueInJson){
                is JSONObject -> {
                    var nextNode:JsonNode
                    val endNode:JsonNode
                    // The entry with nothing after it gets the LAST and TOTAL_END variants, which
                    // are drawn without a trailing comma.
                    if (its.hasNext()){
                        nextNode = JsonNode(JsonState.OBJECT,e.key,"")
                        endNode = JsonNode(JsonState.OBJECT_END,"","")
                    }else{
                        nextNode = JsonNode(JsonState.LAST_OBJECT,e.key,"")
                        endNode = JsonNode(JsonState.OBJECT_TOTAL_END,"","")
                    }
                    // The nested object is read back as a string and parsed again before
                    // recursing.
                    val innerValue = value.getString(e.key)
                    val insideValue = JSON.parseObject(innerValue)
                    val innerCount = processJSONObject(insideValue,nextNode,deep = deep+1)
                    drawJsonLine(deep+1, endNode)
                    // totalCount covers child lines plus the closing line; count also adds the
                    // header, hence +2.
                    nextNode.totalCount = innerCount + 1
                    count += innerCount + 2
                }
                is JSONArray -> {
                    val insideArray = value.getJSONArray(e.key)
                    val nextNode:JsonNode
                    val endNode:JsonNode
                    if (its.hasNext()){
                        nextNode = JsonNode(JsonState.ARRAY,e.key,"")
                        endNode = JsonNode(JsonState.ARRAY_END,"","")
                    }else{
                        nextNode = JsonNode(JsonState.LAST_ARRAY,e.key,"")
                        endNode = JsonNode(JsonState.ARRAY_TOTAL_END,"","")
                    }
                    val innerCount =processJSONArray(insideArray,nextNode,deep = deep+1)
                    drawJsonLine(deep+1, endNode)
                    nextNode.totalCount = innerCount + 1
                    count += innerCount + 2
                }
                else -> {
                    val customDrawableJson:JsonNode
                    if (its.hasNext()){
                        customDrawableJson = JsonNode(JsonState.DATA,e.key,valueInJson)
                        drawJsonLine(deep+1, customDrawableJson)
                    }else{
                        customDrawableJson = JsonNode(JsonState.DATA_END,e.key,valueInJson)
                        drawJsonLine(deep+1, customDrawableJson)
                    }
                    count++
                }
            }

        }
        return count
    }
    /**
     * Same contract as processJSONObject, but elements have empty keys and the last one is found
     * by index == size - 1.
     */
    private fun processJSONArray(value:JSONArray,jsonNode: JsonNode,deep:Int):Int{
        drawJsonLine(deep,jsonNode)
        val its = value.iterator()
        var count = 0
        var index = 0
        while (its.hasNext()){
            val valueInArray = its.next()
            when(valueInArray){
                is JSONObject -> {
                    var nextNode:JsonNode
                    val endNode:JsonNode
                    // The last object element closes with "}"; the others close with "},".
                    if (index == value.size - 1){
                        nextNode = JsonNode(JsonState.LAST_ARRAY_OBJECT,"","")
                        endNode = JsonNode(JsonState.ARRAY_OBJECT_END,"","")
                    }else{
                        nextNode = JsonNode(JsonState.ARRAY_OBJECT,"","")
                        endNode = JsonNode(JsonState.OBJECT_END,"","")
                    }

                    val innerCount = processJSONObject((valueInArray),nextNode,deep = deep+1)
                    nextNode.totalCount = innerCount + 1
                    drawJsonLine(deep+1, endNode)
                    count += innerCount + 2
                }
                is JSONArray -> {
                    val nextNode:JsonNode
                    val endNode:JsonNode
                    // The last nested array closes with "]"; the others close with "],".
                    if (index == value.size - 1){
                        nextNode = JsonNode(JsonState.LAST_ARRAY_ARRAY,"","")
                        endNode = JsonNode(JsonState.ARRAY_TOTAL_END,"","")
                    }else{
                        nextNode = JsonNode(JsonState.ARRAY_ARRAY,"","")
                        endNode = JsonNode(JsonState.ARRAY_END,"","")
                    }
                    val innerCount =processJSONArray((valueInArray),nextNode,deep = deep+1)
                    nextNode.totalCount = innerCount + 1
                    drawJsonLine(deep+1, endNode)
                    count += innerCount + 2
                }
                else -> {
                    val customDrawableJson:JsonNode
                    if (index == value.size - 1){
                        customDrawableJson = JsonNode(JsonState.DATA_END,"",valueInArray)
                        drawJsonLine(deep+1, customDrawableJson)
                    }else{
                        customDrawableJson = JsonNode(JsonState.DATA,"",valueInArray)
                        drawJsonLine(deep+1, customDrawableJson)
                    }
                    count ++
                }
            }
            index ++
        }
        return count
    }


    private fun generateNumView(index:Int):TextView{
        val numTv = TextView(context)
        numTv.text = index.toString()
        return numTv
    }
    /**
     * Appends exactly one line: a JsonTextView to the container and a numbered TextView to the
     * column, each jsonLineHeight tall, and grows both stored heights by one line. Container order
     * is call order, so headers are drawn before their children and closing lines after them.
     */
    private fun drawJsonLine(deep:Int, outJson: JsonNode){
        val text:String
        val string:SpannableString
        val customDataTv = JsonTextView(context)
        customDataTv.node = outJson
        customDataTv.textSize = textSize
        val paint = customDataTv.paint
        maxLevel = max(deep,maxLevel)
        when(outJson.type){
            JsonState.DATA,JsonState.DATA_END->{
                string = retouchDataString(outJson)
                text = string.toString()
                customDataTv.text = string

            }
            JsonState.ARRAY,JsonState.LAST_ARRAY,JsonState.LAST_ARRAY_ARRAY,JsonState.ARRAY_ARRAY->{
                string = retouchObjectString(outJson,true)
                text = string.toString()
                customDataTv.text = string
                customDataTv.setOnClickListener {
                    // The index is read at click time, so it reflects the child's position when
                    // the click happens.
                    val index = mJsonLineContainer.indexOfChild(it)
                    val totalChild = customDataTv.node?.totalCount ?: 1
                    circleWithUncertainStep(index,1,totalChild,it as JsonTextView)
                    // open is flipped only after the walk, because circleWithUncertainStep reads
                    // parent.open to choose between hiding and showing.
                    it.open = !it.open
                    it.text = retouchObjectString(customDataTv.node!!,it.open)
                }
            }
            JsonState.OBJECT,JsonState.LAST_OBJECT->{
                string = retouchObjectString(outJson,true)
                text = string.toString()
                customDataTv.text = string
                customDataTv.setOnClickListener {it as JsonTextView
                    val totalChild = customDataTv.node?.totalCount ?: 1
                    val index = mJsonLineContainer.indexOfChild(it)
                    circleWithUncertainStep(index,1,totalChild,it)
                    it.open = !it.open
                    it.text = retouchObjectString(customDataTv.node!!,it.open)
                }
            }
            // Array-element objects toggle their range with an inline loop rather than the
            // recursive helper.
            JsonState.ARRAY_OBJECT,JsonState.LAST_ARRAY_OBJECT->{
                string = retouchObjectString(outJson,true)
                text = string.toString()
                customDataTv.text = string
                customDataTv.setOnClickListener {
                    val totalChild = customDataTv.node?.totalCount ?: 1
                    val index = mJsonLineContainer.indexOfChild(it)

                    it as JsonTextView
                    // This toggles every line in the range, except lines under nested folded
                    // nodes.
                    var skip = 0
                    for (c in 1 until totalChild+1){
                        val count = mJsonLineContainer.getChildAt(index + c)
                        if (skip > 0){
                            skip--
                            continue
                        }
                        if (it.open){
                            mJsonLineContainer.layoutParams.height =(mJsonLineContainer.layoutParams.height - jsonLineHeight)
                            count.visibility = View.GONE
                        }else{
                            mJsonLineContainer.layoutParams.height =(mJsonLineContainer.layoutParams.height +jsonLineHeight)
                            count.visibility = View.VISIBLE
                        }
                        if (!(count as JsonTextView).open){
                            skip = count.node?.totalCount ?: 0
                        }
                    }
                    it.open = !it.open
                    it.text = retouchObjectString(it.node!!,it.open)
                }
            }
            // Comma variants are for non-last members; the TOTAL_END, ARRAY_OBJECT_END and END
            // variants have no comma.
            JsonState.OBJECT_END->{
                customDataTv.text = "},"
                text = "},"
            }
            JsonState.ARRAY_END->{
                customDataTv.text = "],"
                text = "],"
            }
            JsonState.ARRAY_OBJECT_END,JsonState.OBJECT_TOTAL_END,JsonState.END->{
                customDataTv.text = "}"
                text = "}"
            }
            JsonState.ARRAY_TOTAL_END->{
                customDataTv.text = "]"
                text = "]"
            }
        }
        // Measured on the plain text, without spans or icons.
        maxWidth = max(paint.measureText(text).toInt(), maxWidth)
        val layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, jsonLineHeight)
        // Grows by one line height per nesting level: depth 2 with 24dp lines gives 48dp in px.
        customDataTv.offset = jsonLineHeight * deep
        // Together with the fold handlers, this keeps the stored height equal to the number of
        // drawn lines minus the hidden ones.
        mJsonLineContainer.layoutParams.height =(mJsonLineContainer.layoutParams.height +jsonLineHeight)
        Log.e("gtx","height : ${mJsonLineContainer.layoutParams.height}  $num")
        num ++
        mJsonLineContainer.addView(customDataTv,layoutParams)
        val numTv = TextView(context)
        numTv.gravity = Gravity.CENTER
        // Numbers follow draw order. The fold handlers change only container children, so the
        // number TextViews stay visible when content lines are hidden.
        numTv.text = (lineNumber).toString()
        numTv.textSize = textSize
        lineNumber++
        val numParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, jsonLineHeight)
        numParams.gravity = Gravity.RIGHT
        numParams.rightMargin = toPx(2)
        mNumLine.addView(numTv,numParams)
        // Column height grows in step with the container.
        mNumLine.layoutParams.height = (mNumLine.layoutParams.height+jsonLineHeight)
    }
    // Hides or shows the lines below a folded node, skipping the children of nested nodes that are collapsed.
    private fun circleWithUncertainStep(index:Int,index2:Int,totalChild:Int,parent:JsonTextView){
        // parent.open true means the node is currently expanded, so lines are hidden and the
        // height shrinks; otherwise they are shown and it grows. An expanded child advances one
        // offset, while a folded child jumps past itself and its totalCount lines, leaving them as
        // they are. The walk stops past totalChild or at a missing child. Example: header at 2,
        // totalChild 3, child 3 folded with totalCount 1 toggles 3 and then 5.
        if (index2>totalChild){
            return
        }
        val count = mJsonLineContainer.getChildAt(index + index2)
        if (count!=null){
            if (parent.open){
                mJsonLineContainer.layoutParams.height =(mJsonLineContainer.layoutParams.height - jsonLineHeight)
                count?.visibility = View.GONE
            }else{
                mJsonLineContainer.layoutParams.height =(mJsonLineContainer.layoutParams.height +jsonLineHeight)
                count?.visibility = View.VISIBLE
            }

            count as JsonTextView
            if (count.open){
                circleWithUncertainStep(index,index2+1,totalChild,parent)
            }else{

                circleWithUncertainStep(index,index2+(count.node?.totalCount ?: 0)+1,totalChild,parent)
            }
        }
    }


    /**
     * Builds the text key : value with a comma only for DATA nodes. A span colours the quoted key;
     * string values are quoted, and other values are shown through toString without quotes.
     */
    private fun retouchDataString(jsonNode: JsonNode):SpannableString{
        val data = jsonNode.value
        val key = "\"${jsonNode.key}\""
        val keyColorNode = ForegroundColorSpan(Color.rgb(183,46,34))
        if (data is String){
            var displayText = "$key : \"$data\""
            if (jsonNode.type == JsonState.DATA){
                displayText = "$displayText,"
            }
            val ss = SpannableString(displayText)
            // Strings beginning with http get a link colour plus an underline; other strings get a
            // plain value colour.
            if (data.startsWith("http")){
                val linkColorSpan = ForegroundColorSpan(Color.rgb(30,74,156))
                val underlineSpan = UnderlineSpan()
                ss.setSpan(keyColorNode,0,key.length,Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                val paddingRight = if (jsonNode.type == JsonState.DATA){
                    displayText.length-1
                }else{
                    displayText.length
                }
                // Offsets for a DATA line. Example: "a" : "hi", has length 11. The colour span
                // starts at 10-2-2=6, the opening quote, and ends at 10, before the comma. The
                // underline runs 7..9, covering only hi.
                ss.setSpan(linkColorSpan,paddingRight - data.length - 2,paddingRight,Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                ss.setSpan(underlineSpan,paddingRight - data.length - 1,paddingRight - 1,Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }else{
                val valueColorSpan = ForegroundColorSpan(Color.rgb(45,105,76))
                ss.setSpan(keyColorNode,0,key.length,Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                val paddingRight = if (jsonNode.type == JsonState.DATA){
                    displayText.length-1
                }else{
                    displayText.length
                }
                // The start is measured from the full length, including any comma. For DATA it
                // lands on the opening quote, and for DATA_END one place earlier, on the space.
                // Example: "a" : "hi" without a comma has length 10, so the span runs 5..10.
                ss.setSpan(valueColorSpan,displayText.length - data.length - 3,paddingRight,Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            return ss
        }else{
            var displayText = "$key : $data"
            if (jsonNode.type == JsonState.DATA){
                displayText = "$displayText,"
            }
            val ss = SpannableString(displayText)
            val valueColorSpan = ForegroundColorSpan(Color.rgb(204,145,21))
            ss.setSpan(keyColorNode,0,key.length,Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            val paddingRight = if (jsonNode.type == JsonState.DATA){
                displayText.length-1
            }else{
                displayText.length
            }
            // Example for a DATA number: "a" : 12, has length 9, so the span runs from 6, the '1',
            // to 8, which stops before the comma.
            ss.setSpan(valueColorSpan,displayText.length - data.toString().length - 1,paddingRight,Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            return ss
        }
    }
    /**
     * When open, the header ends in "- {" or "- [" and the dash is replaced by the fold icon. When
     * folded, the header is followed by "+ " and a placeholder; the plus is replaced by the expand
     * icon and the placeholder is shaded.
     */
    private fun retouchObjectString(node: JsonNode, open:Boolean): SpannableString {
        val valueColorSpan = ForegroundColorSpan(Color.rgb(183,46,34))
         lateinit var header:String
        lateinit var hintStr:String
        var suffixStr = 0
        if (open){
            header = when(node.type){
                JsonState.OBJECT ->{
                    "\"${node.key}\" : - {"
                }
                JsonState.LAST_OBJECT ->{
                    "\"${node.key}\" : - {"
                }
                JsonState.ARRAY ->{
                    "\"${node.key}\" : - ["
                }
                JsonState.LAST_ARRAY ->{
                    "\"${node.key}\" : - ["
                }
                JsonState.ARRAY_ARRAY ->{
                    "- ["
                }
                JsonState.LAST_ARRAY_ARRAY ->{
                    "- ["
                }
                JsonState.ARRAY_OBJECT ->{
                    "- {"
                }
                JsonState.LAST_ARRAY_OBJECT ->{
                    "- {"
                }
                else ->{
                    ""
                }
            }
            val spannable = SpannableString(header)
            val markers = resources.getDrawable(R.drawable.ic_marles_fold_json, null)
            markers.setBounds(0, 0, toPx(15),toPx(15))
            val datasImagesSpan = DrawableImageSpan(markers)
            // Covers the third character from the end, the dash. For "- {" that is 0..1; for "k" :
            // - { (length 9) it is 6..7.
            spannable.setSpan(datasImagesSpan, header.length-3, header.length-2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

            // The length plus 2 takes in the two quotes around the key.
            if (node.key != null && node.key.isNotEmpty()){
                spannable.setSpan(valueColorSpan, 0, node.key.length+2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            return spannable
        }else{
            // This default is kept for LAST_ARRAY and LAST_ARRAY_ARRAY, which set no placeholder
            // of their own.
            var expandsOr = "[Array...]"
            header = when(node.type){
                JsonState.OBJECT ->{
                    expandsOr = "{Object...},"
                    // suffixStr 1 keeps the trailing comma out of the shaded background.
                    suffixStr = 1
                    "\"${node.key}\" : "
                }
                JsonState.LAST_OBJECT ->{
                    expandsOr = "{Object...}"
                    "\"${node.key}\" : "
                }
                JsonState.ARRAY ->{
                    expandsOr = "[Array...],"
                    suffixStr = 1
                    "\"${node.key}\" : "
                }
                JsonState.LAST_ARRAY ->{
                    suffixStr = 0
                    "\"${node.key}\" : "
                }
                JsonState.ARRAY_ARRAY ->{
                    expandsOr = "[Array...],"
                    suffixStr = 1
                    ""
                }
                JsonState.LAST_ARRAY_ARRAY ->{
                    suffixStr = 0
                    ""
                }
                JsonState.ARRAY_OBJECT ->{
                    expandsOr = "{Object...},"
                    suffixStr = 1
                    ""
                }
                JsonState.LAST_ARRAY_OBJECT ->{
                    expandsOr = "{Object...}"
                    ""
                }
                else ->{
                    expandsOr = "unknow node"
                    ""
                }
            }
            hintStr = "$header+ $expandsOr"
            val spannable = SpannableString(hintStr)
            val markers = resources.getDrawable(R.drawable.ic_marles_expand_json, null)
            markers.setBounds(0, 0, toPx(15),toPx(15))
            val datasImagesSpan = DrawableImageSpan(markers)
            val backgroundSpan = BackgroundColorSpan(Color.rgb(212,212,212))
            // Example OBJECT with key k: the header has length 6, the placeholder "{Object...},"
            // has length 12, and hintStr has length 20. The icon covers 6..7, the plus, and the
            // background covers 8..19, leaving the comma unshaded.
            spannable.setSpan(datasImagesSpan, hintStr.length-expandsOr.length-2, hintStr.length-expandsOr.length-1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            spannable.setSpan(backgroundSpan, hintStr.length-expandsOr.length, hintStr.length-suffixStr, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            if (node.key != null && node.key.isNotEmpty()){
                spannable.setSpan(valueColorSpan, 0, node.key.length+2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            return spannable
        }
    }
}
