/*
 * Holds the state of a live-channel screen as StateFlows and turns CategoryEvent inputs into
 * updates of that state. Selecting a category drives loadedChannels, which fetches that category's
 * channels through ContentApi and caches them in channels. channelFlow refilters that cache
 * whenever the load state, sub-category, type filter, favorites flag or reorder flag changes.
 * searchResults reruns the search when the query or the filtered list changes. Selection state
 * (channel, time-shift flag, index) is written through selectChannel, which the filtering step and
 * the next and previous events also call, and all three derived flows start eagerly in
 * viewModelScope on the main dispatcher.
 */
package com.cyleto.ui.live

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.HostConfig
import app.data.api.ContentApi
import repository.utils.AppDispatchers
import app.live.events.CategoryEvent
import app.live.events.addChannelToFavorite
import app.live.events.removeChannelFromFavorite
import app.live.events.setChannelOrder
import app.live.events.swapChannelOrder
import keyboard.FiltersState
import keyboard.copy
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.Logger2
import model.Category
import model.Channel
import model.DefaultCategory
import model.DefaultChannel
import model.SubCategory
import screenstate.LiveEvent
import app.ui.state.UiState
import result.ChannelResult
import util.Quintuple

/**
 * The opt-in is needed because debounce, used by channelFlow and searchResults, is marked
 * FlowPreview in kotlinx.coroutines.
 */
@OptIn(FlowPreview::class)
class LiveViewModel(
    val repository: ContentApi,
    private val dispatchers: AppDispatchers
) : ViewModel() {

    private val _statisticsShown = MutableStateFlow(false)
    @JvmField
    val statisticsShownState = _statisticsShown.asStateFlow()

    /**
     * The category paired with its position; DefaultCategory with -1 means nothing is chosen yet,
     * which SetCategories checks before picking a default.
     */
    private val _selectedCategory =
        MutableStateFlow<Pair<Category, Int>>(Pair(DefaultCategory, -1))
    val selectedCategoryState = _selectedCategory.asStateFlow()

    private val _selectedSubCategory =
        MutableStateFlow<Pair<SubCategory, Int>?>(null)
    @JvmField
    val selectedSubCategoryState = _selectedSubCategory.asStateFlow()

    /**
     * The Boolean here is not a state of the channel; selectChannel flips it on every call, so
     * that reselecting the same channel still yields a new value the StateFlow emits.
     */
    private val _channelSelection =
        MutableStateFlow(Pair<Channel, Boolean>(DefaultChannel, false))
    @JvmField
    val channelSelectionState = _channelSelection.asStateFlow()

    /**
     * Pairs the selected channel with the timeShift argument of the last selectChannel call.
     */
    private val _channelStatus =
        MutableStateFlow(Pair<Channel, Boolean>(DefaultChannel, false))
    val channelStatusState = _channelStatus.asStateFlow()

    /**
     * Position of the selected channel in the filtered list; -1 means none, and MoveChannel
     * refuses to reorder from a negative value.
     */
    private val _selectedChannelIndex = MutableStateFlow(-1)
    @JvmField
    val channelIndexState = _selectedChannelIndex.asStateFlow()

    private val _searchFilterState =
        MutableStateFlow(FiltersState())
    val searchFilterState = _searchFilterState.asStateFlow()

    /**
     * "ALL" means no type filter; MoveChannel and Reload rely on this exact string.
     */
    private val _typeFilter = MutableStateFlow("ALL")
    @JvmField
    val typeFilterState = _typeFilter.asStateFlow()

    private val _favoritesOnly = MutableStateFlow(false)
    @JvmField
    val favoritesOnlyState = _favoritesOnly.asStateFlow()

    /**
     * Has no writer in this class; it is a combine input of channelFlow and is exposed through the
     * reordered getter, so flipping it from outside forces a refilter.
     */
    private val _reordered = MutableStateFlow(false)

    /**
     * The full, unfiltered channel list of the current category as last written by loadedChannels;
     * the filter, search, move and type events all read this cache rather than the emitted
     * UiState.
     */
    var channels: List<Channel> = emptyList()

    private val _typeOptions = MutableStateFlow<List<String>>(emptyList())
    val typeOptionsState = _typeOptions.asStateFlow()

    private val _screenMode = MutableStateFlow<LiveEvent>(LiveEvent.LiveEventBack)
    val screenModeState = _screenMode.asStateFlow()

    private val _scrollPosition = MutableStateFlow(Pair(0, false))
    val scrollPositionState = _scrollPosition.asStateFlow()

    // Loads the channels of the selected category and keeps them in `channels`
    val loadedChannels = selectedCategoryState.transform { selected ->
        emit(UiState.Loading.INSTANCE)
        // Runs once per emitted category, including the initial DefaultCategory, since stateIn
        // starts eagerly. A result that is neither Failure nor Success leaves Loading as the last
        // value.
        val result = repository.getChannels(selected.first)
        if (result is ChannelResult.Failure) {
            channels = emptyList()
            emit(UiState.Error(result.message ?: "Failed to get channels"))
        } else if (result is ChannelResult.Success) {
            val data = result.data
            // A null or empty success is reported as Empty, and the cache is cleared so later
            // filtering sees no channels.
            if (!data.isNullOrEmpty()) {
                channels = data
                emit(UiState.Success(data))
            } else {
                channels = emptyList()
                emit(UiState.Empty.INSTANCE)
            }
        }
    }.flowOn(dispatchers.main()).stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = UiState.Empty.INSTANCE
    )

    /**
     * The load state only acts as a trigger here; the mapping reads the channels cache and the
     * current category directly. The 100 ms debounce collapses bursts, for example
     * SelectSubCategory changing category and sub-category together.
     */
    private val channelFlow = combine(
        loadedChannels,
        selectedSubCategoryState,
        typeFilterState,
        favoritesOnlyState,
        _reordered
    ) { uiState, selectedSubCategory, type, favoritesOnly, reordered ->
        Quintuple(uiState, selectedSubCategory, type, favoritesOnly, reordered)
    }.debounce(100L)
        .distinctUntilChanged()
        .map { filters ->
            Logger2.log("AllChannelList: ${channels.size}")
            // The sub-category passed is the first of the pair, or null when none is selected, so
            // filterChannels receives null after selectCategory clears it.
            val items = repository.filterChannels(
                channels,
                selectedCategoryState.value.first.id,
                filters.second?.first,
                filters.third,
                filters.fourth
            ) as List<Channel>
            // Select the first channel when nothing has been selected yet
            if (channelSelectionState.value.first == DefaultChannel && items.isNotEmpty()) {
                // Passing index 0 skips the indexOf lookup that selectChannel would otherwise run
                // against the previous filtered value.
                selectChannel(
                    channel = items.first(),
                    index = 0,
                    timeShift = false
                )
            }
            // A selection from another category gets -1. For the same category, indexOf also gives
            // -1 when filters hide the channel, e.g. a favorites-only filter that excludes it.
            if (channelSelectionState.value.first.categoryId == selectedCategoryState.value.first.id) {
                val index = items.indexOf(channelSelectionState.value.first)
                _selectedChannelIndex.update { index }
            } else {
                _selectedChannelIndex.update { -1 }
            }
            items
        }.flowOn(dispatchers.main()).stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = emptyList()
        )

    /**
     * The filtered items are discarded in the mapping; channelFlow only causes the search to
     * rerun, and the search itself runs over the full channels cache with the 250 ms debounced
     * query.
     */
    private val searchResults = combine(
        searchFilterState,
        channelFlow
    ) { filters, items ->
        Pair(filters, items)
    }.debounce(250L)
        .distinctUntilChanged()
        .map { (filters, _) ->
            repository.searchChannels(
                channels,
                filters.query,
                filters.isSorted
            ) as List<Channel>
        }.flowOn(dispatchers.main()).stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = emptyList()
        )

    // The names the live events, adapters and menu read
    val scrollPosition get() = _scrollPosition
    /**
     * These getters return the mutable flows themselves, so callers can write selection, index,
     * reorder and scroll state directly, bypassing handleEvent.
     */
    val channelSelection get() = _channelSelection
    val reordered get() = _reordered
    val channelIndex get() = _selectedChannelIndex
    @JvmField
    val filteredChannels = channelFlow
    @JvmField
    val currentChannel = channelSelectionState
    @JvmField
    val selectedCategory = selectedCategoryState
    val state get() = screenModeState
    val flagState get() = favoritesOnlyState
    val textState get() = typeFilterState
    val toggleState get() = statisticsShownState
    val types get() = typeOptionsState
    val position get() = channelIndexState

    val loadedChannelsState = loadedChannels

    val filteredChannelsState = channelFlow

    val channelsState = searchResults

    fun selectChannel(
        channel: Channel,
        index: Int?,
        timeShift: Boolean
    ): Int {
        // When index is null, the channel is looked up in the current filtered list, so a channel
        // that the filters hide gets -1. Example: for a filtered list [A, B, C], selecting C with
        // null gives 2.
        var idx = 0
        index?.let {
            idx = index
        } ?: let {
            idx = channelFlow.value.indexOf(channel)
        }
        // The flag is inverted from its previous value rather than set, so two calls with the same
        // channel still produce distinct values.
        _channelSelection.update { Pair(channel, !it.second) }
        _channelStatus.update { Pair(channel, timeShift) }
        _selectedChannelIndex.update { idx }
        return idx
    }

    fun handleEvent(event: CategoryEvent) {
        when (event) {
            is CategoryEvent.ToggleFavorite -> {
                val channel = event.channel
                val index = event.index
                // The current favorite flag picks the direction: a favorite is removed, anything
                // else is added, both launched on the main dispatcher with the event's index.
                if (channel.favorite) {
                    viewModelScope.launch(dispatchers.main()) {
                        removeChannelFromFavorite(channel.id, this@LiveViewModel, index)
                    }
                } else {

                    viewModelScope.launch(dispatchers.main()) {
                        addChannelToFavorite(channel.id, this@LiveViewModel, index)
                    }
                }
            }

            is CategoryEvent.SearchQuery -> {
                _searchFilterState.update {
                    it.copy(
                        isSorted = event.enabled,
                        query = event.query
                    )
                }
            }

            is CategoryEvent.SelectCategory -> {
                selectCategory(
                    event.category,
                    event.index
                )
            }

            is CategoryEvent.SelectSubCategory -> {
                // Both the category and its sub-category are replaced, each as a (value, position)
                // pair, so one event can switch category and sub-category at once.
                _selectedCategory.update { event.categoryIndexes }
                _selectedSubCategory.update { event.subCategoryIndexes }
            }

            is CategoryEvent.SetType -> {
                _typeFilter.update { event.type }
            }

            is CategoryEvent.MoveChannel -> {
                val from = _selectedChannelIndex.value
                val to = event.index
                // Reordering needs two distinct non-negative positions. With a sub-category
                // selected, the target must fit the filtered list and no reorder is allowed while
                // favoritesOnly is set or under a type filter. Without one, the target must fit the
                // full list.
                if (to == from) return
                if (to < 0 || from < 0) return
                // A return inside these let lambdas leaves handleEvent itself, because let is
                // inline. The elvis branch runs only when no sub-category is set, since the first
                // lambda ends in a non-null Job.
                _selectedSubCategory.value?.let {
                    if (to >= channelFlow.value.size) return
                    if (favoritesOnlyState.value) return
                    if (typeFilterState.value != "ALL") return
                    viewModelScope.launch(dispatchers.main()) {
                        // With a sub-category selected, positions refer to the filtered list,
                        // hence setChannelOrder; without one, swapChannelOrder works against
                        // positions bounded by the full cache.
                        setChannelOrder(this@LiveViewModel, from, to)
                    }
                } ?: let {
                    if (to >= channels.size) return
                    viewModelScope.launch(dispatchers.main()) {
                        swapChannelOrder(this@LiveViewModel, from, to)
                    }
                }

            }

            is CategoryEvent.SetCategories -> {
                val categories = event.categories
                // Only acts before any category is chosen; it prefers the second category when
                // there is more than one. Example: [A, B, C] selects B at index 1, while [A]
                // selects A at index 0.
                if (_selectedCategory.value.first == DefaultCategory && categories.isNotEmpty()) {
                    selectCategory(
                        category = if (categories.size > 1) categories[1] else categories.first(),
                        index = if (categories.size > 1) 1 else 0
                    )
                }
            }

            is CategoryEvent.ToggleFavoritesOnly -> {
                _favoritesOnly.update { !it }
            }

            is CategoryEvent.UpdateFullScreen -> {
                _screenMode.update { event.state }
            }

            is CategoryEvent.Reload -> {
                // Flips only when set, so Reload always leaves favoritesOnly false, then clears the
                // type filter.
                if (favoritesOnlyState.value) {
                    _favoritesOnly.update { !it }
                }
                _typeFilter.update { "ALL" }
            }

            is CategoryEvent.NextChannel -> {
                // From -1 this gives 0, the first channel. Example of wrapping: with 5 channels
                // and index 4, next is 5, which fails the range check but satisfies 5 >= 4, so
                // selection returns to 0.
                val index = _selectedChannelIndex.value + 1
                if (index > -1 && index < channelFlow.value.size) {
                    selectChannel(
                        channelFlow.value[index],
                        index,
                        false
                    )
                } else if (index >= channelFlow.value.size - 1 && channelFlow.value.isNotEmpty()) {
                    // Wrap around to the first channel
                    selectChannel(
                        channelFlow.value[0],
                        0,
                        false
                    )
                }
            }

            is CategoryEvent.PreviousChannel -> {
                // Example: with 5 channels and index 0, index becomes -1 and wraps to 4. A stale
                // index beyond the list stays non-negative and returns without selecting anything.
                var index = _selectedChannelIndex.value - 1
                if (index <= -1 || index >= channelFlow.value.size) {
                    if (index >= 0 || channelFlow.value.isEmpty()) return
                    // Wrap around to the last channel
                    index = channelFlow.value.size - 1
                }
                selectChannel(
                    channelFlow.value[index],
                    index,
                    false
                )
            }

            is CategoryEvent.UpdateTypes -> {
                Logger2.log("updating types list ::: ")
                val updatedList = mutableListOf<String>()
                // "ALL" is added first so that distinct, which keeps first occurrences, leaves it
                // at position 0 ahead of the uppercased channel types.
                updatedList.add("ALL")
                updatedList.addAll(channels.map { it.type.uppercase() })
                val distinctList = updatedList.distinct()
                _typeOptions.update { distinctList }
            }

            is CategoryEvent.ToggleStatistics -> {
                _statisticsShown.update { !it }
            }

            is CategoryEvent.SetChannelIndex -> {
                // Sets the index alone, without touching the selected channel or its status.
                _selectedChannelIndex.update { event.index }
            }

            is CategoryEvent.CategoryClick -> {
                // Acts only when the current category's id equals this fixed value and
                // HostConfig.showExtraCategory is false; the channel is reset to DefaultChannel
                // first, so the next filtering pass selects the new category's first channel.
                if (_selectedCategory.value.first.id == 12345) {
                    if (!HostConfig.showExtraCategory) {
                        selectChannel(DefaultChannel, 0, false)
                        selectCategory(event.category, event.index)
                    }
                }
            }
        }
    }

    fun selectCategory(
        category: Category,
        index: Int
    ) {
        // A changed pair reloads channels through loadedChannels. Clearing the sub-category
        // afterwards means the following filtering pass runs over the whole category.
        _selectedCategory.value = Pair(category, index)
        // reset channel to null
        _selectedSubCategory.value = null
    }
}
