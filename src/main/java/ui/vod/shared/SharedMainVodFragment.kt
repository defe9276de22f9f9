/*
 * An abstract base fragment for a TV video-on-demand screen. It fills a vertical list of content
 * rows from the view model's categories, switches a header panel when the state's current item
 * changes, and plays a trailer a short while after an item is chosen. It also keeps a
 * continue-watching row at index 0. onCreate requests categories and builds the adapter, and
 * initViews must run before playTrailer or the continue-watching methods, because those use the
 * lateinit binding and player it sets. The three collectors started in initViews share firstLoad,
 * trailerEnabled and the single continueWatchingRow instance with the rest of the class.
 */
package ui.vod.shared

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.leanback.widget.BaseGridView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.RequestManager
import com.cyleto.data.remote.network.event.header.ActionHeaderEvent
import com.cyleto.ui.base.trailer_player.TrailerPlayerLifecycleObserver
import com.cyleto.ui.viewmodels.main.MainViewModel
import com.tv.zizo.R
import device.DeviceUtils
import device.DeviceUtils.fadeTo
import device.DeviceUtils.scaleTo
import app.content.ContentItem
import app.content.ContentRow
import app.core.BaseFragment
import databinding.MainVodItemBinding
import app.datastore.AppDataStore
import app.responses.ResponseAction
import actions.CategoryAction
import app.ui.base.FragmentClickListener
import app.ui.codeinput.DispatchClickListener
import com.cyleto.ui.events.ActionEventListener
import app.ui.focus.bindFocusAnimation
import app.ui.state.UiState
import app.vod.cards.VodOuterAdapter
import app.vod.switcher.MainVodItemSwitcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import trailer.getPlayer

abstract class SharedMainVodFragment<VB: ViewBinding, VM: CategoryViewModel> :
    BaseFragment<VB, VM>(),
    ActionEventListener {

    /**
     * Holds the pending delayed trailer start, which is cancelled whenever playTrailer runs again.
     */
    var playTrailerJob: Job? = null
    /**
     * Holds the running switchVodTab coroutine, so it can be cancelled when a newer current item
     * arrives in state.
     */
    private var tabSwitchJob: Job? = null
    private lateinit var vodController: MainVodItemSwitcher
    /** The panel switcher, under the name the tab-switch job uses. */
    val switcher: MainVodItemSwitcher get() = vodController
    private lateinit var vodBinding: MainVodItemBinding

    lateinit var trailerPlayer: TrailerPlayerLifecycleObserver

    /**
     * Stays true until the first non-empty categories emission is inserted, and later emissions
     * leave the adapter rows as they are.
     */
    private var firstLoad = true

    /**
     * A single shared row whose items updateContinueWatching replaces; removeContinueWatchingRow
     * and updateContinueWatching find it at defaultIndex by its title string.
     */
    val continueWatchingRow: ContentRow<ContentItem> =
        ContentRow<ContentItem>(
            "Continue watching",
            "",
            ArrayList<ContentItem>()
        )

    /**
     * Hides the player view, stops current playback and restarts a 2500 delay, so focusing item A
     * then item B within that window plays only B's trailer; items without a trailerUrl play
     * nothing.
     */
    fun playTrailer(item: ContentItem) {

        if(!(trailerEnabled)){
            return
        }

        vodBinding.vodTrailerPlayer.fadeTo(0f, 250)

        trailerPlayer.player.getPlayer().stop()

        playTrailerJob?.cancel()

        playTrailerJob =
            viewLifecycleOwner.lifecycleScope.launch {
                delay(2500)
                item.trailerUrl?.let {

                    // Below Android N the trailer is never started, and the player view stays
                    // faded out.
                    if(Build.VERSION.SDK_INT < Build.VERSION_CODES.N){
                        return@let
                    }
                    trailerPlayer.player.play(it)
                }
            }
    }

    /**
     * Defaults to true, and is replaced by the stored preview-trailers setting once the view
     * starts, with a null setting also giving true.
     */
    var trailerEnabled = true

    lateinit var outerArrayAdapter: VodOuterAdapter

    /** The screen's view model, as the subclass provides it. */
    val viewModel: VM get() = createViewModel()

    abstract fun prepareLayout()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Requested before any view exists, and the categories collector in initViews receives the
        // result from the categories flow.
        viewModel.onAction(CategoryAction.LoadCategories)

        // Created once per fragment instance, so its rows and firstLoad can outlive a recreated
        // view.
        outerArrayAdapter = VodOuterAdapter(
            viewModel = viewModel,
            requestManager = getRequestManager(),
            onItemClick = getOnItemClick(),
            onItemFocus = getOnItemFocus()
        )

        // Sets the inherited listener to this fragment, which handles the events in onActionEvent.
        this.actionListener = this
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initViews() {

        // Must come first, because MainVodItemBinding binds to getBinding().root and needs the
        // layout the subclass prepares.
        prepareLayout()

        vodBinding = MainVodItemBinding.bind(getBinding().root)

        vodBinding.vodTrailerPlayer.apply {

            // Enlarges the video surface by 1.35 when the player view has one.
            videoSurfaceView?.let { surfaceView ->

                surfaceView.scaleTo(1.35f, 100)

            }
        }

        with(vodBinding){
            outerRecyclerView.adapter = outerArrayAdapter
            // In leanback, -1f disables percentage alignment, so only fixed offsets and the
            // no-edge window alignment place the rows.
            outerRecyclerView.itemAlignmentOffsetPercent = -1f
            outerRecyclerView.windowAlignmentOffsetPercent = -1f
            outerRecyclerView.setWindowAlignment(BaseGridView.WINDOW_ALIGN_NO_EDGE)

            outerRecyclerView.requestFocus()

            vodFavorite.setOnClickListener(FragmentClickListener(this@SharedMainVodFragment, 2))
            // Unfocused buttons dim to 0.5 alpha and hide their label, and focused ones show both
            // fully.
            vodFavorite.bindFocusAnimation(
                onFocus = {
                    vodFavorite.alpha = 1f
                    favoriteText.fadeTo(1f, 350)
                },
                onBlur = {
                    vodFavorite.alpha = 0.5f
                    favoriteText.fadeTo(0f, 350)
                }
            )

            vodSearch.setOnClickListener(
                DispatchClickListener(
                    this@SharedMainVodFragment,
                     4
                )
            )
            vodSearch.bindFocusAnimation(
                onFocus = {
                    vodSearch.alpha = 1f
                    searchText.fadeTo(1f, 350)
                },
                onBlur = {
                    vodSearch.alpha = 0.5f
                    searchText.fadeTo(0f, 350)
                }
            )

        }

        // Uses the fragment's lifecycleScope, while the collectors below use the view's lifecycle
        // owner.
        vodController = MainVodItemSwitcher(viewModel, lifecycleScope, vodBinding, getRequestManager())

        // The first callback cross-fades from the still image to the player, and the second
        // restores the image.
        trailerPlayer = TrailerPlayerLifecycleObserver(
            lifecycle,
            requireContext(),
            {
                vodBinding.vodImage.fadeTo(0f, 250)
                vodBinding.vodTrailerPlayer.fadeTo(1f, 250)
            },
            {
                vodBinding.vodImage.fadeTo(1f, 250)
                vodBinding.vodTrailerPlayer.fadeTo(0f, 250)
            }
        )

        trailerPlayer.let {
            // Attaches the observer's underlying player to the view so that its playback is
            // visible.
            vodBinding.vodTrailerPlayer.player = it.player.getPlayer()
        }

        // This block and its three child collectors run only while the view lifecycle is at least
        // STARTED.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {

            trailerEnabled = getAppDataStore().getPreviewTrailers() ?: true

            launch {

                viewModel.categories.collect { collection ->

                    val categoryRows = collection.toMutableList()

                    // Empty emissions are ignored completely, including the continue-watching
                    // fetch.
                    if (categoryRows.isNotEmpty()) {

                        // Rows are only inserted on the first non-empty emission.
                        if (firstLoad) {
                            // Categories go in after a continue-watching row added earlier, which
                            // stays first so that updateContinueWatching finds it again.
                            outerArrayAdapter.items.addAll(if (outerArrayAdapter.items.firstOrNull() === continueWatchingRow) 1 else 0, categoryRows)
                            outerArrayAdapter.notifyDataSetChanged()
                            firstLoad = false
                        }

                        // Every emission with more than five rows calls collectCwList, so 6 rows
                        // triggers it and 5 does not. Because the call suspends, the next emission
                        // waits until it returns.
                        if(categoryRows.size > 5){
                            collectCwList()
                        }

                    }

                }
            }

            launch {
                viewModel.state.collect { state ->

                    if(state.currentVod != vodController.shownVod){

                        // Only the latest switch keeps running, since a newer current item cancels
                        // the previous one.
                        tabSwitchJob?.cancel()

                        tabSwitchJob = launch {
                            vodController.switchVodTab(this@SharedMainVodFragment, state)
                        }
                    }
                }
            }

            launch {

                viewModel.state.collect { state ->

                   when(val uiState = state.uiState){
                        is UiState.Error -> {
                            // The error state hides the spinner and shows the error text with the
                            // fetch-failure graphic.
                            vodBinding.progress.visibility = View.GONE
                            vodBinding.infoText.visibility = View.VISIBLE
                            vodBinding.infoText.text = uiState.errorText
                            vodBinding.infoGraphic.visibility = View.VISIBLE
                            vodBinding.infoGraphic.setImageResource(R.drawable.ic_fetch_fail)
                        }
                        is UiState.Loading -> {
                            // Loading shows infoText without changing its text, and it does not
                            // hide an info graphic left from an earlier error.
                            vodBinding.progress.visibility = View.VISIBLE
                            vodBinding.infoText.visibility = View.VISIBLE
                        }
                        is UiState.Success -> {
                            vodBinding.progress.visibility = View.GONE
                            vodBinding.infoText.visibility = View.GONE
                        }
                    }
                }
            }

        }
    }

    override fun onActionEvent(event: ActionHeaderEvent) {

        when(event){

            is ActionHeaderEvent.ChangeTime -> {

                // Offsets add up, so two events of 30 and -10 leave the offset 20 higher.
                DeviceUtils.timeOffset += event.time.toLong()

            }

            ActionHeaderEvent.RefreshLogin -> {

                getMainViewModel().onAction(ResponseAction.ResetAction.INSTANCE)

            }
            // ContentReload and ContentStop are accepted but do nothing.
            ActionHeaderEvent.ContentReload -> {

            }
            ActionHeaderEvent.ContentStop -> {}
            ActionHeaderEvent.ExitApp -> {
                requireActivity().finish()
            }
        }
    }

    override fun onKeyEvent(event: KeyEvent, activity: Activity): Boolean {
        when(event.keyCode){
            KeyEvent.KEYCODE_DPAD_DOWN ->{

                // Key presses are consumed while the list is still scrolling, so moves do not
                // stack up during an animation.
                if(vodBinding.outerRecyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE){
                    return true
                }
            }
            KeyEvent.KEYCODE_DPAD_UP ->{

                if(vodBinding.outerRecyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE){
                    return true
                }

                // From the first tab, moving up leaves the rows for the search button.
                if( viewModel.state.value.selection.index == defaultIndex ) {

                   if(vodBinding.outerRecyclerView.hasFocus()){

                        vodBinding.vodSearch.requestFocus()

                        return true
                    }
                }
            }
        }

        // The superclass result is discarded, and unhandled keys report false.
        super.onKeyEvent(event, activity)
        return false
    }

    abstract fun getAppDataStore(): AppDataStore

    abstract fun getMainViewModel(): MainViewModel

    /**
     * Called from the categories collector when more than five rows arrive.
     */
    abstract suspend fun collectCwList()

    @SuppressLint("NotifyDataSetChanged")
    fun removeContinueWatchingRow(){

        // Only the row at defaultIndex is checked, and the cast throws if that item is not a
        // ContentRow.
        if(outerArrayAdapter.items.isNotEmpty()){
            val outerRow = outerArrayAdapter.items[defaultIndex] as ContentRow<*>

            if(outerRow.title == "Continue watching"){
                outerArrayAdapter.items.removeAt(defaultIndex)

                outerArrayAdapter.notifyDataSetChanged()
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateContinueWatching(cwList: List<ContentItem>){

        // Reuses the shared row instance, so the adapter sees the new items once it is notified.
        continueWatchingRow.apply {
            items = cwList.toMutableList()
        }

        var handled = false

        if(outerArrayAdapter.items.isNotEmpty()){
            val outerRow = outerArrayAdapter.items[defaultIndex] as ContentRow<*>

            // If the row is already present, it is replaced in place with one item notification.
            // Otherwise it is inserted, so [Action, Drama] becomes [Continue watching, Action,
            // Drama].
            if(outerRow.title == "Continue watching"){
                outerArrayAdapter.items[defaultIndex] = continueWatchingRow
                outerArrayAdapter.notifyItemChanged(defaultIndex)

                handled = true
            }
        }

        if(!handled){
            outerArrayAdapter.items.add(defaultIndex, continueWatchingRow)
            outerArrayAdapter.notifyDataSetChanged()
        }
    }

    abstract fun getOnFavoriteClick(): () -> Unit
    abstract fun getOnSearchClick(): () -> Unit
    abstract fun getOnItemClick(): (item: ContentItem) -> Unit
    abstract fun getOnItemFocus(): (item: ContentItem, position: Int) -> Unit

    abstract fun getRequestManager(): RequestManager

    companion object {
        /**
         * Serves both as the continue-watching row position and as the first tab's selection index
         * in onKeyEvent.
         */
        const val defaultIndex = 0

        /** Read where DispatchClickListener's search branch starts; the value is not used. */
        const val SectionPosition = 0
    }
}
