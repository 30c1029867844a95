/*
 * Backs a RecyclerView with a list of T, laid out as an optional top view at position 0, then the
 * data rows, then an optional end row (load-more spinner or end hint), then an optional foot view
 * last. When the data is empty, a state field collapses everything below the top view into one
 * placeholder row (loading or load error). The observer registered in the constructor recomputes
 * that state on each notifyDataSetChanged. Paging runs through onLoadSuccess and onLoadError,
 * which append results, update hasMore and page and send change notifications, while
 * onBindViewHolder asks the load-more listener for the next page when binding near the end.
 * Selection keeps a list of chosen items and reflectively calls setSelected(boolean) on the
 * element type when it has one.
 */
package com.talrera.module.common.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.talrera.wawaji.R;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * RecyclerView 统一适配器。
 * A universal adapter for RecyclerView
 *
 */

public abstract class RecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

	
	/**
	 * 普通类型状态, 根据实际数据状态进行判断
	 */
	public static final int NORMAL = 999;
	/**
	 * View type codes returned by getItemViewType; state also takes viewTypeLoading or
	 * viewTypeLoadError as its value, so a placeholder row's type is simply the current state, and
	 * data-row types from getDefItemViewType must not collide with these codes.
	 */
	private final int viewTypeLoading = 1001;
	private final int viewTypeLoadError = 1002;
	private final int viewTypeEndHint = 1003;
	private final int viewTypeTop = 1004;
	private final int viewTypeFoot = 1005;
	/**
	 * 适配器状态
	 */
	private int state = NORMAL;

	/**
	 * A non-null topView or footView adds one row (see getTopCount and getFootCount); emptyView,
	 * when set, replaces emptyResource for the loading placeholder only.
	 */
	private View topView;
	private View emptyView;
	private View footView;

	/** 多选模式 */
	protected boolean multiChoice;

	/** 是否有更多数据 */
	private boolean hasMore = false;

	/** 是否允许显示结束条目 */
	private boolean showEndHintEnabled = false;

	/** 当前请求是否允许展示结束条目 */
	private boolean endHintVisible = false;

	/** 是否刷新中 */
	private boolean refreshing;

	/** 当前页码及每页大小 */
	private int page = 1;
	/**
	 * Besides paging, onLoadSuccess(List) treats a page of at least pageSize items as meaning more
	 * pages exist.
	 */
	private int pageSize = 20;

	/** 加载更多监听器及相关状态 */
	private OnLoadMoreListener loadMoreListener;
	private LoadingView loadingView;
	private boolean enablePreLoadMore;
	/**
	 * Computed once from the initial pageSize (20 / 2 = 10); a later setPageSize does not change
	 * it.
	 */
	private int preLoadNumber = pageSize / 2;
	/**
	 * Blocks repeated load-more requests: set in autoLoadMore, cleared by onLoadSuccess,
	 * onLoadSuccessEasy and setNewData when a listener is set.
	 */
	private boolean loadingMore = false;

	/**
	 * Handler
	 */
	private Handler handler = new Handler();
	private Runnable refreshRunnable = new Runnable() {

		@Override
		public void run() {
			RecyclerAdapter.this.notifyItemChanged(getItemCount() - 1);
		}
	};

	protected Context context;
	protected LayoutInflater inflater;

	/**
	 * Owned by the adapter: the constructor copies the passed list, and getData returns this
	 * internal list itself.
	 */
	protected List<T> data;

	/** 单条目布局 */
	protected int itemLayoutRes;
	/** 空条目布局 */
	protected int emptyResource;
	/** 加载中布局 */
	protected int loadingResource;

	/** 多选模式下的选中项 */
	protected Set<Integer> selectedPositions;

	/**
	 * Only enforced in multi-choice mode.
	 */
	private int maxSelectCount = Integer.MAX_VALUE;
	private List<T> selectItems = new ArrayList<>();
	private boolean orientation;

	public RecyclerAdapter(Context context) {
		this(context, null);
	}

	public RecyclerAdapter(Context context, List<T> data) {
		this(context, 0, data);
	}

	public RecyclerAdapter(Context context, int res) {
		this(context, res, null);
	}

	@SuppressWarnings("unchecked")
	public RecyclerAdapter(Context context, int res, List<T> data) {
		super();
		// Copying keeps later changes to the caller's list out of the adapter.
		this.data = data == null ? new ArrayList<T>() : new ArrayList<>(data);
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		if (res != 0)
			this.itemLayoutRes = res;

		// Default placeholder layout; setEmptyResource replaces emptyResource, which is what
		// onCreateViewHolder inflates for both placeholder states.
		this.emptyResource = R.layout.gy;
		this.loadingResource = R.layout.gy;

		loadingView = new LoadingView();
		// enablePreLoadMore still holds its default false here, so the loading view starts with
		// load-more shown.
		loadingView.setShowLoadMore(!enablePreLoadMore);

		// onChanged only fires for notifyDataSetChanged, not for item-range notifications, so only
		// full refreshes move between placeholder and NORMAL state; an empty list keeps load error
		// if already set and otherwise shows loading.
		registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {

			@Override
			public void onChanged() {
				super.onChanged();

				if (RecyclerAdapter.this.data.isEmpty()) {
					state = state != viewTypeLoadError ? viewTypeLoading : viewTypeLoadError;
				} else {
					state = NORMAL;
				}

			}
		});

		this.selectedPositions = new HashSet<>();
		try {
			// Only works when a subclass binds T to a concrete class, e.g. extends
			// RecyclerAdapter<Foo>; if the argument is a type variable or Foo has no
			// setSelected(boolean), the exception is swallowed and setSelectedMethod stays null,
			// so selection skips the reflective call.
			Type type = getClass().getGenericSuperclass();
			if (type instanceof ParameterizedType) {// 参数化类型
				ParameterizedType pType = (ParameterizedType) type;
				// 返回表示此类型实际类型参数的Type对象的数组,[0]就是这个数组中第一个了。
				Class<?> clazz = (Class<?>) (pType.getActualTypeArguments()[0]);
				setSelectedMethod = clazz.getMethod("setSelected", boolean.class);
			}
		} catch (Exception e) {

		}
	}

	public void add(int position, T item) {
		data.add(position, item);
		// Going from empty to one item must leave the placeholder state, which only the observer's
		// onChanged does, hence the full refresh; otherwise the data index is shifted by the top
		// row.
		if (data.size() == 1) {
			notifyDataSetChanged();
		} else {
			notifyItemInserted(position + getTopCount());
		}
	}

	public void add(T item) {
		data.add(item);
		if (data.size() == 1) {
			notifyDataSetChanged();
		} else {
			// Example: with a top view and 5 items after the add, the new row is at 1 + 5 - 1 = 5.
			notifyItemInserted(getTopCount() + data.size() - 1);
		}
	}

	/** 仅仅添加，不刷新 */
	public void addOnly(T item) {
		// Sends no notification; the caller must notify afterwards, as with addData.
		data.add(item);
	}

	/**
	 * 添加数据
	 */
	public void addData(List<T> data) {
		List<T> dat = (data == null) ? new ArrayList<T>() : data;
		this.data.addAll(dat);
	}

	private Method setSelectedMethod;

	/**
	 * Fires the listener once per page when the bound position is within preLoadNumber of the end:
	 * e.g. 30 rows and preLoadNumber 10 trigger from position 20. Placeholder states and an
	 * in-flight request (loadingMore) suppress it.
	 */
	private void autoLoadMore(int position) {
		if (!enablePreLoadMore)
			return;

		if (loadMoreListener == null)
			return;

		if (!hasMore)
			return;

		int preLoadPosition = getItemCount() - preLoadNumber;
		if (position < preLoadPosition)
			return;

		if (state == viewTypeLoading || state == viewTypeLoadError) {
			return;
		}

		if (loadingMore)
			return;

		loadingMore = true;
		loadMoreListener.onLoadMoreRequested();
	}

	/**
	 * 清除数据
	 */
	public void clear() {
		// Sends no notification, so state and the shown rows stay as they are until the caller
		// notifies.
		selectItems.clear();
		data.clear();
	}

	public void forceSelectIdenticalItem(T item) {
		// indexOf gives -1 for a missing item, which Math.max turns into 0, so the first data item
		// is selected instead.
		setSelectItem(Math.max(0, getData().indexOf(item)) + getTopCount());
	}

	/**
	 * 转换 item 数据至 View
	 * 
	 * @param helper
	 *            条目的 ViewHolder
	 * @param data
	 *            Item 数据
	 */
	protected abstract void convert(BaseViewHolder helper, T data);

	private BaseViewHolder createLoadingViewHolder(ViewGroup parent) {
		// The loading view is inflated once and shared by every end-row holder, which is why
		// onCreateViewHolder detaches it from any earlier parent.
		if (loadingView.getView() == null) {
			View view = inflater.inflate(R.layout.lo, parent, false);
			loadingView.setContent((ViewGroup) view, loadMoreListener);
		}

		return new BaseViewHolder(context, loadingView.getView());
	}

	/**
	 * 获取数据
	 */
	public List<T> getData() {
		return data;
	}

	public int getDataSize() {
		return data.size();
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public int getItemCount() {
		// In a placeholder state only the top row and the single placeholder row are counted;
		// data, end and foot rows are hidden.
		if (state == viewTypeLoading || state == viewTypeLoadError) {
			return 1 + getTopCount();
		}

		// Example: top view, 10 items, hasMore and a foot view give 1 + 10 + 1 + 1 = 13 rows.
		return data.size() + getEndCount() + getTopCount() + getFootCount();
	}

	/** 返回条目 ID，注意不要和 getItemId 名字搞混 */
	public String getItemOwnId(int position) {
		return position + "";
	}

	@Override
	public int getItemViewType(int position) {

		// Checked before state so the header still shows above a placeholder.
		if (topView != null && position == 0) {
			return viewTypeTop;
		}

		if (state != NORMAL) {
			return state;
		}

		// The end row sits just before the foot view, which takes the last position.
		if ((hasMore || showEndHint()) && (position == (getItemCount() - 1 - getFootCount()))) {
			return viewTypeEndHint;
		}

		// Foot is always the last position; with 13 rows as above, the end row is 11 and the foot
		// is 12.
		if (footView != null && (position == (getItemCount() - 1))) {
			return viewTypeFoot;
		}

		// Data rows go through getDefItemViewType, which subclasses override for several row
		// layouts.
		return getDefItemViewType(position);
	}

	protected int getDefItemViewType(int position) {
		return super.getItemViewType(position);
	}

	/**
	 * 获取数据
	 */
	public T getItem(int position) {
		// Takes an adapter position and removes the header offset; returns null for the header,
		// end row and foot, which fall outside the data range.
		if (topView != null)
			--position;
		if (position < 0)
			return null;

		if (position >= data.size())
			return null;

		return data.get(position);
	}

	public int getItemIndex(T lastSelectItem) {
		// A missing item yields getTopCount() - 1, i.e. -1 without a header or 0 with one;
		// removeItem relies on this.
		return getData().indexOf(lastSelectItem) + getTopCount();
	}

	public LoadingView getLoadingView() {
		return loadingView;
	}

	public int getNextPage() {
		// A refresh restarts paging at page 1.
		return isRefreshing() ? 1 : (getPage() + 1);
	}

	public int getPage() {
		return page;
	}

	public int getPageSize() {
		return pageSize;
	}

	/**
	 * 获取当前被选择的数据，如果未启用选择模式则返回 null
	 */
	public T getSelectItem() {
		if (selectItems.isEmpty()) {
			return null;
		}

		return selectItems.get(0);
	}

	public List<T> getSelectItems() {
		return selectItems;
	}

	public int getSelectPosition() {
		return getItemIndex(getSelectItem());
	}

	public int getTopCount() {
		return (topView == null) ? (0) : (1);
	}

	public int getEndCount() {

		// The end row exists while more pages remain, or when the end hint is enabled and visible
		// and there is data to end.
		if (hasMore || (showEndHint() && !getData().isEmpty())) {
			return 1;
		}

		return 0;
	}

	public int getFootCount() {
		return (footView == null) ? (0) : (1);
	}

	/**
	 * 是否有更多数据
	 */
	public boolean hasMore() {
		return hasMore;
	}

	/**
	 * 当前条目等于 EmptyView 或者不为空都视为有请求数据
	 */
	public boolean hasRequestData() {
		return state == viewTypeLoading || !data.isEmpty();
	}

	/**
	 * 当前条目是否为正常条目
	 */
	public boolean isNormalState() {
		return state == NORMAL;
	}

	public boolean isRefreshing() {
		return refreshing;
	}

	/**
	 * 获取 item 布局界面,供继承重写
	 */
	public BaseViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
		// Inflates itemLayoutRes for every data row; subclasses with several view types override
		// this.
		View view = inflater.inflate(itemLayoutRes, parent, false);
		return new BaseViewHolder(context, view);
	}

	protected void onBindLoadingHolder(BaseViewHolder holder) {

	}

	/**
	 * 加载失败
	 */
	public void onLoadError() {

		// With no data the whole list switches to the error placeholder through the observer;
		// otherwise only the end row's loading view reports the failure.
		if (data.isEmpty()) {
			state = viewTypeLoadError;
			notifyDataSetChanged();
		} else {
			if (loadingView.getView() != null) {
				loadingView.onLoadFinish(false);
			}
		}
	}

	public void onLoadSuccess(List<T> newData) {
		// Example: pageSize 20 means a page of 20 items sets hasMore, while 19 ends paging.
		boolean hasMore = newData != null && newData.size() >= pageSize;
		onLoadSuccess(newData, hasMore);
	}

	/**
	 * 加载成功
	 * 
	 * @param newData
	 *            新数据
	 * @param hasMore
	 *            是否有更多数据
	 */
	public void onLoadSuccess(List<T> newData, boolean hasMore) {
		loadingMore = false;
		if (newData == null)
			newData = new ArrayList<>();

		if (isRefreshing()) {
			data.clear();
		}

		// Taken after the refresh clear: an empty list needs a full refresh so the observer leaves
		// the placeholder state, while a non-empty one gets range notifications.
		final boolean dataEmpty = data.isEmpty();
		final boolean oldHasMore = this.hasMore;
		// Taken after the refresh clear but before adding, so it counts the old end row if hasMore
		// was set, but not the foot view, which stays after the end row.
		final int oldCount = getItemCount() - getFootCount();

		data.addAll(newData);
		this.hasMore = hasMore;
		if (showEndHintEnabled) {
			// The end hint shows if the list already had rows or this page was full.
			this.endHintVisible = (!dataEmpty) || newData.size() >= pageSize;
		}

		// 是否使用局部刷新，还是说全局刷新
		if (dataEmpty) {
			notifyDataSetChanged();
		} else {
			// No new rows but an end row was shown: it turns into the end hint or, now that
			// hasMore is false, its old position (getItemCount() - getFootCount()) is removed.
			if (newData.isEmpty() && oldHasMore) {
				if (showEndHint()) {
					notifyItemChanged(getItemCount() - 1 - getFootCount());
				} else {
					notifyItemRemoved(getItemCount() - getFootCount());
				}
			} else if (!newData.isEmpty()) {
				if (hasMore) {
					if (oldHasMore) {
						// The old end row at oldCount - 1 stays after the new rows; e.g. 10 items
						// with the end row at 10 (oldCount 11) and 5 new ones insert at 10..14 and
						// push the end row to 15.
						notifyItemRangeInserted(oldCount - 1, newData.size());
					} else {
						notifyItemRangeInserted(oldCount, newData.size());
					}
				} else {
					if (oldHasMore) {
						// The old end row's slot is reused for the first new item and the other n
						// - 1 are inserted after it; e.g. oldCount 11 with 5 new items changes 10
						// and inserts 4 at 11.
						notifyItemChanged(oldCount - 1);
						notifyItemRangeInserted(oldCount, newData.size() - 1);
					} else {
						notifyItemRangeInserted(oldCount, newData.size());
					}
				}
			}

		}

		if (loadingView.getView() != null) {
			// Tells the loading view whether it should switch to the end hint.
			final boolean emptyView = showEndHint() && !hasMore;
			loadingView.onLoadFinish(true, emptyView);
		}

		// refreshing is not cleared here; callers end a refresh with setRefresh(false), after
		// which pages count up from 1.
		int newPage = isRefreshing() ? 1 : (getPage() + 1);
		setPage(newPage);
	}

	/**
	 * 加载成功，统一使用全局刷新
	 * 
	 * @param newData
	 *            新数据
	 * @param hasMore
	 *            是否有更多数据
	 */
	public void onLoadSuccessEasy(List<T> newData, boolean hasMore) {
		// Same bookkeeping as onLoadSuccess but always a full refresh, which also lets the
		// observer recompute state.
		loadingMore = false;
		if (newData == null)
			newData = new ArrayList<>();

		if (isRefreshing()) {
			data.clear();
		}

		final boolean dataEmpty = data.isEmpty();

		data.addAll(newData);
		this.hasMore = hasMore;
		if (showEndHintEnabled) {
			this.endHintVisible = (!dataEmpty) || newData.size() >= pageSize;
		}

		notifyDataSetChanged();

		if (loadingView.getView() != null) {
			final boolean emptyView = showEndHint() && !hasMore;
			loadingView.onLoadFinish(true, emptyView);
		}

		int newPage = isRefreshing() ? 1 : (getPage() + 1);
		setPage(newPage);
	}

	/** 重新创建底部加载条目 */
	public void recycle() {
		// The new LoadingView has no view yet, so the next end-row holder inflates a fresh one.
		loadingView = null;
		loadingView = new LoadingView();
	}

	/**
	 * 简化调用 notifyItemRemoved 方法
	 */
	public void remove(int position) {
		// Takes an adapter position; the header position gives a negative data index and is
		// ignored.
		int dataPosition = position - getTopCount();
		if (dataPosition < 0) {
			return;
		}

		data.remove(dataPosition);

		// 防止处理 EmptyView 的时候调用不更新异常
		if (data.isEmpty()) {
			// Removing the last item must let the observer switch to the placeholder state, which
			// needs a full refresh.
			notifyDataSetChanged();
		} else {
			notifyItemRemoved(position);
		}
	}

	/** 从列表中实际删除某个条目 */
	public void removeItem(T t) {
		int index = getItemIndex(t);
		// Skips items not in the list, for which getItemIndex returns getTopCount() - 1.
		if (index > getTopCount() - 1) {
			remove(index);
		}
	}

	/** 设置新数据 */
	public void setNewData(List<T> newData) {
		List<T> dat = (newData == null) ? new ArrayList<T>() : newData;
		data.clear();
		data.addAll(dat);

		selectItems.clear();

		// With a listener set, new data is assumed to have more pages until the next load reports
		// otherwise.
		if (loadMoreListener != null) {
			loadingMore = false;
			hasMore = true;
		}

		notifyDataSetChanged();
	}

	private void setCurrentSelected(boolean selected) {
		setItemSelected(getSelectItem(), selected);
	}

	/**
	 * 设置 item 的 EmptyView
	 */
	public void setEmptyResource(int res) {
		emptyResource = res;
	}

	public void setEmptyView(View emptyView) {
		this.emptyView = emptyView;
	}

	/** 当前条目是否开启预加载下一页数据 */
	public void setEnablePreLoadMore(boolean enablePreLoadMore) {
		this.enablePreLoadMore = enablePreLoadMore;
	}

	public void setFootView(View footView) {
		this.footView = footView;
	}

	public void setHasMore(boolean hasMore) {
		this.hasMore = hasMore;
	}

	/**
	 * 设置多选模式的最大选中数量
	 */
	public RecyclerAdapter<T> setMaxSelectCount(int maxSelectCount) {
		this.maxSelectCount = maxSelectCount;
		return this;
	}

	/**
	 * 是否以多选模式显示
	 */
	public RecyclerAdapter<T> setMultiChoiceMode(boolean multiChoiceMode) {
		this.multiChoice = multiChoiceMode;
		return this;
	}

	public void setOnLoadMoreListener(OnLoadMoreListener loadMoreListener) {
		this.loadMoreListener = loadMoreListener;
	}

	public void setOrientation(boolean orientation) {
		this.orientation = orientation;
	}

	public void setPage(int page) {
		this.page = page;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	private void setItemSelected(T data, boolean selected) {
		// Does nothing when the element type has no setSelected(boolean).
		if (data == null || setSelectedMethod == null) {
			return;
		}

		try {
			setSelectedMethod.invoke(data, selected);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setPreLoadNumber(int preLoadNumber) {
		// Values of 0 or 1 are ignored and the previous threshold kept.
		if (preLoadNumber > 1) {
			this.preLoadNumber = preLoadNumber;
		}
	}

	public void setRefresh(boolean refreshing) {
		this.refreshing = refreshing;
	}

	/**
	 * 选中与给定数据相同的条目
	 */
	public void selectIdenticalItem(T item) {

		// A missing item gives index -1 (or 0 with a header), which getItem maps to null, so
		// nothing is selected.
		setSelectItem(getData().indexOf(item) + getTopCount());
	}

	/**
	 * 按位置选中条目
	 */
	public void setSelectItem(int position) {
		setSelectItem(getItem(position));
	}

	/**
	 * 设置被选择的数据
	 */
	public void setSelectItem(T data) {
		if (data == null)
			return;
		// Multi-choice adds until maxSelectCount is reached; single choice first deselects and
		// drops the previous item.
		if (multiChoice) {
			if (selectItems.size() >= maxSelectCount)
				return;
		} else {
			setCurrentSelected(false);
			selectItems.clear();
		}
		selectItems.add(data);
		setItemSelected(data, true);
	}

	/**
	 * 是否允许显示结束条目
	 */
	public void setShowEndHint(boolean showEndHint) {
		showEndHintEnabled = showEndHint;
	}

	public void setTopView(View topView) {
		this.topView = topView;
	}

	public boolean showEndHint() {
		return showEndHintEnabled && endHintVisible;
	}

	public void unSelectItem(T data) {
		setItemSelected(data, false);
		selectItems.remove(data);
	}

	@Override
	public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		BaseViewHolder viewHolder = null;

		// Header and foot wrap the single views passed in, so their holders are kept out of
		// recycling.
		if (viewType == viewTypeTop) {

			viewHolder = new BaseViewHolder(context, topView);
			viewHolder.setIsRecyclable(false);
		} else if (viewType == viewTypeFoot) {
			viewHolder = new BaseViewHolder(context, footView);
			viewHolder.setIsRecyclable(false);
		} else {

			// Non-header rows are chosen by the adapter state; viewType only separates the end row
			// from data rows in NORMAL state.
			switch (state) {
			case NORMAL:
				if (viewType == viewTypeEndHint) {
					viewHolder = createLoadingViewHolder(parent);
				} else {
					viewHolder = onCreateItemViewHolder(parent, viewType);
				}
				break;
			case viewTypeLoading:
				if (emptyView != null) {
					viewHolder = new BaseViewHolder(context, emptyView);
				} else {
					// A supplied emptyView takes precedence over emptyResource.
					viewHolder = new BaseViewHolder(context, inflater.inflate(emptyResource, parent, false));
				}
				viewHolder.setIsRecyclable(false);
				break;
			case viewTypeLoadError:
				viewHolder = new BaseViewHolder(context, inflater.inflate(emptyResource, parent, false));
				viewHolder.setIsRecyclable(false);
				break;
			default:
				break;
			}

		}

		// Shared views (top, foot, empty, loading) may still be attached to an earlier parent, and
		// Android refuses to add a view that already has one, so it is detached first.
		if (viewHolder.itemView.getParent() != null) {
			((ViewGroup) (viewHolder.itemView.getParent())).removeView(viewHolder.itemView);
		}

		return viewHolder;
	}

	@Override
	public void onBindViewHolder(BaseViewHolder helper, int position) {
		// Runs on every bind, so scrolling near the end can request the next page.
		autoLoadMore(position);

		switch (helper.getItemViewType()) {
		case viewTypeLoading:
			// Placeholder, end, top and foot rows span all columns in a staggered grid.
			setFullSpan2(helper);
			onBindLoadingHolder(helper);
			break;
		case viewTypeLoadError:
			setFullSpan2(helper);
			break;
		case viewTypeEndHint:
			setFullSpan2(helper);
			bindLoadingFooter(helper);
			break;
		case viewTypeTop:
			setFullSpan2(helper);
			break;
		case viewTypeFoot:
			setFullSpan2(helper);
			break;
		default:
			// Uses the holder's layout position, which getItem converts to a data index.
			convert(helper, getItem(helper.getLayoutPosition()));
			break;
		}
	}

	private void bindLoadingFooter(RecyclerView.ViewHolder holder) {
		// Shows the spinner while more pages remain, otherwise the end hint if it is visible.
		if (hasMore) {
			loadingView.onLoadMore();
		} else if (showEndHint()) {
			loadingView.showEndHint();
		}
	}

	private void setFullSpan2(BaseViewHolder helper) {
		ViewGroup.LayoutParams params = helper.itemView.getLayoutParams();
		// Other layout managers' params are left untouched.
		if (params instanceof StaggeredGridLayoutManager.LayoutParams) {
			((StaggeredGridLayoutManager.LayoutParams) params).setFullSpan(true);
		}
	}
}
