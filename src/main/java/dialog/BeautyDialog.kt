/*
 * A bottom sheet of beauty controls: one radio group picks a style and three seek bars set levels
 * from 0 to 9. Each value lives in a BehaviorSubject. Callers seed values with the setters and
 * register listeners with the subscribe methods. onCreate reads each subject's current value once
 * to set up the widgets, and widget changes then feed the subjects back. Listeners hear changes
 * from both widgets and setters. They stay attached until dispose().
 */
package dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.SeekBar
import android.widget.TextView
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.BehaviorSubject

/**
 * The anchor's beauty settings: style (smooth, natural, blurred) and three levels from 0 to 9
 * (beauty, whitening, ruddiness). Each change goes to its subscriber at once.
 */
class BeautyDialog(context: Context) : Dialog(context) {
    /**
     * Each subject starts at 0, so `.value!!` in onCreate and addLevel always has a value to read.
     */
    private val beauty = BehaviorSubject.createDefault(0)
    private val white = BehaviorSubject.createDefault(0)
    private val ruddiness = BehaviorSubject.createDefault(0)
    private val style = BehaviorSubject.createDefault(0)
    private val subscriptions = CompositeDisposable()

    /**
     * Values set before the first show() seed the widgets, because onCreate reads the subjects
     * then; after that, calls reach subscribers but do not move the bars.
     */
    fun setBeautyProgress(beauty: Int, white: Int, ruddiness: Int) {
        this.beauty.onNext(beauty)
        this.white.onNext(white)
        this.ruddiness.onNext(ruddiness)
    }

    fun setBeautyStyle(style: Int) {
        this.style.onNext(style)
    }

    fun subscribeBeauty(onChange: Consumer<Int>): BeautyDialog = follow(beauty, onChange)

    fun subscribeWhite(onChange: Consumer<Int>): BeautyDialog = follow(white, onChange)

    fun subscribeRuddiness(onChange: Consumer<Int>): BeautyDialog = follow(ruddiness, onChange)

    fun subscribeBeautyStyle(onChange: Consumer<Int>): BeautyDialog = follow(style, onChange)

    /**
     * distinctUntilChanged compares only values after the skip. So with current value 0, a first
     * onNext(0) still reaches the listener once; a later 3 followed by 3 is delivered once.
     * Returns this so subscribe calls can be chained.
     */
    private fun follow(subject: BehaviorSubject<Int>, onChange: Consumer<Int>): BeautyDialog {
        // skip(1): the subscriber already has the current value; it hears the changes.
        subscriptions.add(subject.skip(1).distinctUntilChanged().subscribe(onChange))
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.VERTICAL
        layout.setBackgroundColor(Color.argb(0xCC, 0, 0, 0))
        layout.setPadding(32, 32, 32, 32)
        val styles = RadioGroup(context)
        styles.orientation = RadioGroup.HORIZONTAL
        listOf("光滑", "自然", "朦胧").forEachIndexed { index, name ->
            val button = RadioButton(context)
            // Ids are style + 1, so style 0 maps to id 1, and the listener below subtracts 1 to
            // map back.
            button.id = index + 1
            button.text = name
            button.setTextColor(Color.WHITE)
            styles.addView(button)
        }
        // Checked before the listener is attached, so the initial selection does not emit a
        // change.
        styles.check(style.value!! + 1)
        styles.setOnCheckedChangeListener { _, checkedId -> style.onNext(checkedId - 1) }
        layout.addView(styles)
        addLevel(layout, "美颜", beauty)
        addLevel(layout, "美白", white)
        addLevel(layout, "红润", ruddiness)
        setContentView(layout)
    }

    private fun addLevel(layout: LinearLayout, name: String, subject: BehaviorSubject<Int>) {
        val label = TextView(context)
        label.text = name
        label.setTextColor(Color.WHITE)
        val bar = SeekBar(context)
        bar.max = 9
        // Progress is set before the listener is attached, so seeding the bar does not emit.
        bar.progress = subject.value!!
        bar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Fires for user drags and programmatic changes alike (fromUser is ignored), and each
            // new level goes to the subject.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                subject.onNext(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        layout.addView(label)
        layout.addView(bar)
    }

    /**
     * The window is styled only after show(). The transparent background leaves the layout's
     * translucent black visible, pinned to the bottom at full width.
     */
    fun showDialog() {
        show()
        window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.setGravity(Gravity.BOTTOM)
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    /**
     * clear() rather than dispose() drops the current listeners but keeps the container usable, so
     * later subscribe calls still register.
     */
    fun dispose() {
        subscriptions.clear()
    }
}
