/*
 * Builds a search keyboard view. It inflates its layout, checks that every required child view
 * exists, and wires a keys list, a filterable results list, button containers and optional
 * language and genre spinners. The static handler methods each send a KeyboardFilterAction to a
 * lazily created KeyboardViewModel, and some of them pick the action from the current keys state.
 * While the view is attached to a window, three collectors run in a main-thread coroutine scope
 * that is cancelled on detach. A host calls configureList to supply the results adapter, the
 * filter lists, a FiltersState watcher and a last-item callback; until then both callbacks are
 * no-op objects.
 */
package com.cyleto.zina.keyboard.ui;

import androidx.viewbinding.ViewBindings;
import kotlinx.coroutines.CoroutineScope;
import kotlin.LazyKt;
import kotlinx.coroutines.Dispatchers;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.keyboard.actions.KeyboardFilterAction;


import kotlin.Lazy;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import activate.ClickHandler;

import com.tv.zizo.R;

import app.ui.base.FragmentClickListener;

import databinding.ZinaKeyboardBinding;

import kotlinx.coroutines.CoroutineScopeKt;

import extensions.LastItemScrollListener;
import extensions.SpinnerExtensions;

import keyboard.FiltersCollector;
import keyboard.GenreSelectedHandler;
import keyboard.InputSelectedHandler;
import keyboard.KeyboardActionListener;
import keyboard.KeyboardAdapter;
import keyboard.KeyboardButtonListener;
import keyboard.KeyboardStateCollector;
import keyboard.KeyboardViewModel;
import keyboard.KeyboardViewModelLazy;
import keyboard.KeysStateCollector;
import keyboard.LanguageSelectedHandler;
import keyboard.KeyboardResetAction;
import keyboard.NoOpAction;
import keyboard.NoOpInputHandler;

import keyboard.KeyboardInputs;

import kotlinx.coroutines.Job;

import filters.KeyboardFilter;

import keyboard.FiltersState;
import keyboard.KeysState;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.collections.CollectionsKt;

/**
 * It must be created with a Context and attributes, since the constructor reads two booleans from
 * R.styleable.ZinaKeyboard and throws if the layout lacks any looked-up child.
 */
public final class ZinaKeyboard extends ConstraintLayout {
	public static final int DEFAULT_STATE = 0;
	public Job job;
	/**
	 * Set only between onAttachedToWindow and onDetachedFromWindow, and null otherwise; it owns
	 * the three collector coroutines.
	 */
	public CoroutineScope scope;
	public ZinaKeyboardBinding binding;
	/**
	 * Built from a KeyboardViewModelLazy tied to this view, so the view model is created on the
	 * first getViewModel call, not in the constructor.
	 */
	public final Lazy<KeyboardViewModel> viewModelLazy;
	/**
	 * The keys list adapter, filled with KeyboardInputs.defaultInputs before any state is
	 * collected.
	 */
	public KeyboardAdapter adapter;
	/**
	 * Replaced by configureList; it holds the no-op handler from construction until that call.
	 */
	public Function1<? super FiltersState, Unit> watcher;
	/**
	 * Replaced by configureList; it holds the no-op action from construction until that call.
	 */
	public Function0<Unit> onLastItemReached;
	/**
	 * Read from attribute index 0; it decides both the spinners group visibility and whether
	 * configureList fills the spinners.
	 */
	public boolean spinnersVisible;
	/**
	 * Read from attribute index 1; it only switches the sort container between VISIBLE and
	 * INVISIBLE.
	 */
	public boolean languageSwitchVisible;

	/**
	 * The third super argument is a default style attribute of 0, so no theme style is applied by
	 * default.
	 */
	public ZinaKeyboard(Context context, AttributeSet attrs) {
		super(context, attrs, 0);
		Intrinsics.checkNotNullParameter(context, "context");
		LayoutInflater inflater = LayoutInflater.from(context);
		// Inflated with attachToRoot false and then added by hand, so the inflated root becomes
		// this layout's single child.
		View root = inflater.inflate(R.layout.zina_keyboard, this, false);
		this.addView(root);
		// missingId always holds the ID of the lookup in progress and moves forward after each
		// lookup that succeeds. If clear is missing, for example, the chain stops with missingId
		// equal to R.id.clear and the code after the nested blocks reports that ID.
		int missingId = R.id.capsLock;
		TextView capsLock = (TextView) ViewBindings.findChildViewById(root, R.id.capsLock);
		if (capsLock != null) {
			missingId = R.id.caps_lock_container;
			FrameLayout capsLockContainer = (FrameLayout) ViewBindings.findChildViewById(root, R.id.caps_lock_container);
			if (capsLockContainer != null) {
				missingId = R.id.clear;
				ImageButton clear = (ImageButton) ViewBindings.findChildViewById(root, R.id.clear);
				if (clear != null) {
					missingId = R.id.clear_container;
					FrameLayout clearContainer = (FrameLayout) ViewBindings.findChildViewById(root, R.id.clear_container);
					if (clearContainer != null) {
						missingId = R.id.delete;
						ImageButton delete = (ImageButton) ViewBindings.findChildViewById(root, R.id.delete);
						if (delete != null) {
							missingId = R.id.delete_container;
							FrameLayout deleteContainer = (FrameLayout) ViewBindings.findChildViewById(root, R.id.delete_container);
							if (deleteContainer != null) {
								missingId = R.id.divider;
								View divider = ViewBindings.findChildViewById(root, R.id.divider);
								if (divider != null) {
									missingId = R.id.filterableList;
									RecyclerView filterableList = (RecyclerView) ViewBindings.findChildViewById(root, R.id.filterableList);
									if (filterableList != null) {
										missingId = R.id.genreSpinner;
										Spinner genreSpinner = (Spinner) ViewBindings.findChildViewById(root, R.id.genreSpinner);
										if (genreSpinner != null) {
											missingId = R.id.genreSpinnerArrow;
											ImageView genreSpinnerArrow = (ImageView) ViewBindings.findChildViewById(root, R.id.genreSpinnerArrow);
											if (genreSpinnerArrow != null) {
												missingId = R.id.genreSpinnerOverText;
												TextView genreSpinnerOverText = (TextView) ViewBindings.findChildViewById(root, R.id.genreSpinnerOverText);
												if (genreSpinnerOverText != null) {
													missingId = R.id.keysRecyclerView;
													RecyclerView keysRecyclerView = (RecyclerView) ViewBindings.findChildViewById(root, R.id.keysRecyclerView);
													if (keysRecyclerView != null) {
														missingId = R.id.languageSpinner;
														Spinner languageSpinner = (Spinner) ViewBindings.findChildViewById(root, R.id.languageSpinner);
														if (languageSpinner != null) {
															missingId = R.id.languageSpinnerArrow;
															ImageView languageSpinnerArrow = (ImageView) ViewBindings.findChildViewById(root, R.id.languageSpinnerArrow);
															if (languageSpinnerArrow != null) {
																missingId = R.id.languageSpinnerOverText;
																TextView languageSpinnerOverText = (TextView) ViewBindings.findChildViewById(root, R.id.languageSpinnerOverText);
																if (languageSpinnerOverText != null) {
																	missingId = R.id.languageSwitch;
																	TextView languageSwitch = (TextView) ViewBindings.findChildViewById(root, R.id.languageSwitch);
																	if (languageSwitch != null) {
																		missingId = R.id.language_switch_container;
																		FrameLayout languageSwitchContainer = (FrameLayout) ViewBindings.findChildViewById(root, R.id.language_switch_container);
																		if (languageSwitchContainer != null) {
																			missingId = R.id.numberAndSymbols;
																			TextView numberAndSymbols = (TextView) ViewBindings.findChildViewById(root, R.id.numberAndSymbols);
																			if (numberAndSymbols != null) {
																				missingId = R.id.number_and_symbols_container;
																				FrameLayout numberAndSymbolsContainer = (FrameLayout) ViewBindings.findChildViewById(root, R.id.number_and_symbols_container);
																				if (numberAndSymbolsContainer != null) {
																					missingId = R.id.searchBox;
																					EditText searchBox = (EditText) ViewBindings.findChildViewById(root, R.id.searchBox);
																					if (searchBox != null) {
																						missingId = R.id.sort;
																						ImageButton sort = (ImageButton) ViewBindings.findChildViewById(root, R.id.sort);
																						if (sort != null) {
																							missingId = R.id.sort_container;
																							FrameLayout sortContainer = (FrameLayout) ViewBindings.findChildViewById(root, R.id.sort_container);
																							if (sortContainer != null) {
																								missingId = R.id.spinnersGroup;
																								Group spinnersGroup = (Group) ViewBindings.findChildViewById(root, R.id.spinnersGroup);
																								if (spinnersGroup != null) {
																									// The binding receives the root cast to
																									// MotionLayout, along with only some of the checked
																									// views. capsLock, clear, delete, divider, sort, the
																									// arrows and the over-texts are checked for presence
																									// but not stored.
																									ZinaKeyboardBinding keyboardBinding = new ZinaKeyboardBinding((MotionLayout) root, capsLockContainer, clearContainer, deleteContainer, filterableList, genreSpinner, keysRecyclerView, languageSpinner, languageSwitch, languageSwitchContainer, numberAndSymbols, numberAndSymbolsContainer, searchBox, sortContainer, spinnersGroup);
																									this.binding = keyboardBinding;
																									this.viewModelLazy = LazyKt.lazy(new KeyboardViewModelLazy(this));
																									KeyboardAdapter keysAdapter = new KeyboardAdapter(
																											 new InputSelectedHandler(this));
																									// Default keys appear at once, before any collector
																									// runs.
																									keysAdapter.submitList((List) KeyboardInputs.defaultInputs);
																									this.adapter = keysAdapter;
																									this.watcher = NoOpInputHandler.INSTANCE;
																									this.onLastItemReached = NoOpAction.INSTANCE;
																									// Indices 0 and 1 are positions within
																									// R.styleable.ZinaKeyboard. A missing attribute reads
																									// as false.
																									TypedArray styledAttributes = context.getTheme()
																											.obtainStyledAttributes(attrs, R.styleable.ZinaKeyboard, 0, 0);
																									// The finally block recycles the TypedArray even if
																									// a read throws.
																									try {
																										this.spinnersVisible = styledAttributes.getBoolean(0, false);
																										this.languageSwitchVisible = styledAttributes.getBoolean(1, false);
																									} finally {
																										styledAttributes.recycle();
																									}
																									if (this.languageSwitchVisible) {
																										// The other branch uses INVISIBLE, which hides the
																										// sort button but keeps its space in the layout.
																										keyboardBinding.sortContainer.setVisibility(View.VISIBLE);
																									} else {
																										keyboardBinding.sortContainer.setVisibility(View.INVISIBLE);
																									}
																									// The null check uses the same message format as the
																									// other binding-access checks in this file.
																									Group group = keyboardBinding.spinnersGroup;
																									Intrinsics.checkNotNullExpressionValue(group, "binding.spinnersGroup");
																									// GONE, so hidden spinners take no layout space,
																									// unlike the sort container.
																									group.setVisibility(this.spinnersVisible ? View.VISIBLE : View.GONE);
																									// Each listener goes on the container frame rather
																									// than on the inner button, so the whole frame area
																									// takes the click.
																									FrameLayout container = keyboardBinding.sortContainer;
																									container.setOnClickListener(new KeyboardButtonListener(this, 0));
																									container = keyboardBinding.deleteContainer;
																									container.setOnClickListener(new KeyboardActionListener(this, 0));
																									container = keyboardBinding.numberAndSymbolsContainer;
																									container.setOnClickListener(new ClickHandler(this, 3));
																									container = keyboardBinding.clearContainer;
																									container.setOnClickListener(new FragmentClickListener(this, 4));
																									container = keyboardBinding.capsLockContainer;
																									container.setOnClickListener(new KeyboardButtonListener(this, 1));
																									container = keyboardBinding.languageSwitchContainer;
																									container.setOnClickListener(new KeyboardActionListener(this, 1));
																									keyboardBinding.keysRecyclerView.setAdapter(this.adapter);
																									// The results list may change size as items arrive,
																									// so RecyclerView measures it again instead of
																									// assuming a fixed size.
																									keyboardBinding.filterableList.setHasFixedSize(false);
																									RecyclerView list = this.binding.filterableList;
																									KeyboardResetAction callback = new KeyboardResetAction(this);
																									// The scroll listener is added once per
																									// construction, and configureList never removes or
																									// replaces it.
																									list.addOnScrollListener(new LastItemScrollListener(callback));
																									// The normal exit. Every path that does not reach
																									// this return falls through to the exception below.
																									return;
																								}
																							}
																						}
																					}
																				}
																			}
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}

		// Reached only when a required child view is missing from the inflated layout.
		String resourceName = root.getResources().getResourceName(missingId);
		// The message ends with the full resource name, so a missing delete container is reported
		// by its package, type and entry name.
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	// Toggles between the numeric keys and the default keys.
	public static void onNumberSymbolsClick(ZinaKeyboard keyboard) {
		Intrinsics.checkNotNullParameter(keyboard, "this$0");
		// The decision uses the view model's current state value. If the keys are Numerics, a
		// click sends SetToDefaultInputList; from any other state, including CapsLock or Arabic,
		// it sends SetToNumerics.
		boolean active = keyboard.getViewModel().state.getValue().keysState instanceof KeysState.Numerics;
		keyboard.getViewModel().onEvent(active
				 ? new KeyboardFilterAction.SetToDefaultInputList(null, 1, null)
				 : new KeyboardFilterAction.SetToNumerics(null, 1, null));
	}

	// Toggles between the caps lock keys and the default keys.
	public static void onCapsLockClick(ZinaKeyboard keyboard) {
		Intrinsics.checkNotNullParameter(keyboard, "this$0");
		// From Numerics or Arabic this sends SetToCapsLock, so caps lock replaces the other mode
		// instead of stacking with it.
		boolean active = keyboard.getViewModel().state.getValue().keysState instanceof KeysState.CapsLock;
		keyboard.getViewModel().onEvent(active
				 ? new KeyboardFilterAction.SetToDefaultInputList(null, 1, null)
				 : new KeyboardFilterAction.SetToCapsLock(null, 1, null));
	}

	// Toggles between the Arabic keys and the default keys.
	public static void onLanguageSwitchClick(ZinaKeyboard keyboard) {
		Intrinsics.checkNotNullParameter(keyboard, "this$0");
		// The check and the event are read and sent on the caller's thread, with no coroutine in
		// between.
		boolean active = keyboard.getViewModel().state.getValue().keysState instanceof KeysState.Arabic;
		keyboard.getViewModel().onEvent(active
				 ? new KeyboardFilterAction.SetToDefaultInputList(null, 1, null)
				 : new KeyboardFilterAction.SetToArabic(null, 1, null));
	}

	@Override
	public final void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Every attach builds a new scope from a fresh job combined with the main dispatcher. The
		// collectors below run in it until detach cancels it.
		CompletableJob parentJob = JobKt.Job(null);
		MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
		CoroutineScope attachedScope = CoroutineScopeKt.CoroutineScope(parentJob.plus(mainDispatcher));
		this.scope = attachedScope;
		// All three collectors start right away on the main dispatcher and live until the scope's
		// job is cancelled.
		BuildersKt.launch(attachedScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new KeyboardStateCollector(this, null));
		BuildersKt.launch(attachedScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new KeysStateCollector(this, null));
		BuildersKt.launch(attachedScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FiltersCollector(this, null));
	}

	@Override
	public final void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Nothing happens if the view detaches without a scope, for example when detach runs
		// twice.
		CoroutineScope attachedScope = this.scope;
		if (attachedScope != null) {
			Job scopeJob = attachedScope.getCoroutineContext().get(Job.Key);
			// A scope built in onAttachedToWindow always carries a job, so this throw only guards
			// a scope put in place some other way.
			if (scopeJob == null) {
				throw new IllegalStateException(("Scope cannot be cancelled because it does not have a job: " + attachedScope).toString());
			}

			scopeJob.cancel(null);
		}

		// Clearing the field lets a later detach without a new attach skip the cancel.
		this.scope = null;
	}

	/**
	 * Maps each filter to its name in list order, so spinner position i matches list element i. An
	 * empty list gives an empty spinner.
	 */
	public final void setSpinnerItems(Spinner spinner, List<KeyboardFilter> list) {
		Context context = this.getContext();
		// The list is a Collection, so the capacity is its size; 10 would be used only for a
		// non-Collection iterable.
		ArrayList names = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
		Iterator<KeyboardFilter> iterator = list.iterator();

		while (iterator.hasNext()) {
			names.add(iterator.next().name);
		}

		ArrayAdapter adapter = new ArrayAdapter<>(context, R.layout.filter_spinner_item, names);
		// The closed spinner and its drop-down rows use two different item layouts.
		adapter.setDropDownViewResource(R.layout.filter_drop_down_item);
		spinner.setAdapter(adapter);
	}

	/**
	 * The first call builds the view model through viewModelLazy, and later calls reuse it.
	 */
	private final KeyboardViewModel getViewModel() {
		return this.viewModelLazy.getValue();
	}

	public static void onSortClick(ZinaKeyboard keyboard) {
		Intrinsics.checkNotNullParameter(keyboard, "this$0");
		keyboard.getViewModel().onEvent(KeyboardFilterAction.Sort.instance);
	}

	public static void onClearClick(ZinaKeyboard keyboard) {
		Intrinsics.checkNotNullParameter(keyboard, "this$0");
		keyboard.getViewModel().onEvent(KeyboardFilterAction.Clear.instance);
	}

	public static void onDeleteClick(ZinaKeyboard keyboard) {
		Intrinsics.checkNotNullParameter(keyboard, "this$0");
		keyboard.getViewModel().onEvent(KeyboardFilterAction.Delete.instance);
	}

	/**
	 * A static accessor that lets code outside this class reach the private getViewModel.
	 */
	public static final KeyboardViewModel accessViewModel(ZinaKeyboard keyboard) {
		return keyboard.getViewModel();
	}

	/**
	 * Installs the caller's adapter and layout manager on the results list, stores the two
	 * callbacks, sends both filter lists to the view model, and fills the spinners only when
	 * spinnersVisible is true.
	 */
	public final <T> void configureList(ListAdapter<T, RecyclerView.ViewHolder> adapter, RecyclerView.LayoutManager layoutManager,
			boolean animate, List<KeyboardFilter> languageList,
			List<KeyboardFilter> genreList, Function0<Unit> onLastItemReached,
			Function1<? super FiltersState, Unit> watcher) {
		Intrinsics.checkNotNullParameter(languageList, "languageList");
		Intrinsics.checkNotNullParameter(genreList, "genreList");
		Intrinsics.checkNotNullParameter(onLastItemReached, "onLastItemReached");
		Intrinsics.checkNotNullParameter(watcher, "watcher");
		RecyclerView list = this.binding.filterableList;
		list.setAdapter(adapter);
		list.setLayoutManager(layoutManager);
		// A null item animator turns off add, remove and change animations; when animate is true
		// the list keeps the animator it already has.
		if (!animate) {
			list.setItemAnimator(null);
		}

		this.watcher = watcher;
		this.onLastItemReached = onLastItemReached;
		// SetFilters is sent whether or not the spinners are shown, so the view model gets both
		// lists in either case.
		this.getViewModel()
				.onEvent(new KeyboardFilterAction.SetFilters(languageList, genreList));
		if (this.spinnersVisible) {
			Spinner spinner = this.binding.languageSpinner;
			Intrinsics.checkNotNullExpressionValue(spinner, "binding.languageSpinner");
			this.setSpinnerItems(spinner, languageList);
			spinner = this.binding.languageSpinner;
			Intrinsics.checkNotNullExpressionValue(spinner, "binding.languageSpinner");
			// The handler receives the same list that filled the spinner, so a selected position
			// lines up with that list's element.
			SpinnerExtensions.onItemSelected(spinner, languageList,
					new LanguageSelectedHandler(this));
			spinner = this.binding.genreSpinner;
			Intrinsics.checkNotNullExpressionValue(spinner, "binding.genreSpinner");
			this.setSpinnerItems(spinner, genreList);
			spinner = this.binding.genreSpinner;
			Intrinsics.checkNotNullExpressionValue(spinner, "binding.genreSpinner");
			SpinnerExtensions.onItemSelected(spinner, genreList,
					new GenreSelectedHandler(this));
		}

	}

	/**
	 * Returns RecyclerView's scroll state constant: idle, dragging or settling.
	 */
	public final int getListViewScrollState() {
		return this.binding.filterableList.getScrollState();
	}
}
