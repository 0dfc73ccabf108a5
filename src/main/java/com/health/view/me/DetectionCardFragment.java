/*
 * Shows a refreshable list of DetectionCardModel records fetched from the user service, and lets
 * the user add, open, pick or delete one. The anonymous presenter's loadData requests one page and
 * passes the list to loadSuccess, or calls loadFail when the page is empty, an error is thrown or
 * the HTTP call fails. The "type" argument in mBundle decides what a tap does: type 0 or absent
 * opens the detail screen, and any other value returns the tapped record to the caller as a
 * fragment result. A long press asks for confirmation, deletes the record by id and then calls
 * onRefresh so the list reloads through the same presenter.
 */
package com.health.view.me;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.health.adapter.DetectionCardAdapter;
import com.health.base.contact.ListContract;
import com.health.base.model.PageReq;
import com.health.base.presenter.BaseRefreshPresenter;
import com.health.base.recycler.RefreshFragment;
import com.health.manage.R;
import com.health.model.DetectionCardModel;
import com.health.model.req.BaseDelReq;
import com.health.model.resp.BasePageResp;
import com.health.service.http.BaseHttpCallback;
import com.health.service.http.DealProgressAndToastHttpCallback;
import com.health.service.impl.UserServiceImpl;
import com.health.view.dialog.ConfirmDialog;
import com.health.widget.dialog.DialogListener;
import com.utils.MethodUtils;
import com.utils.PDialogUtil;
import com.utils.ViewClickUtil;
import com.utils.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

/**
 * 就诊人
 * 
 */
public class DetectionCardFragment
		extends  RefreshFragment<DetectionCardAdapter, BaseRefreshPresenter<DetectionCardFragment, DetectionCardModel>, DetectionCardModel> implements ListContract.IListRefreshView<DetectionCardModel>
{
	/**
	 * Used for both the list request and the delete request, each tagged with getNameTag().
	 */
	UserServiceImpl userService = new UserServiceImpl();

	/**
	 * Leaves "type" unset, so the later getInt("type", 0) yields 0 and a tap opens the detail
	 * screen.
	 */
	public static DetectionCardFragment newInstance()
	{
		Bundle bundle = new Bundle();
		DetectionCardFragment fragment = new DetectionCardFragment();
		fragment.setArguments(bundle);
		return fragment;
	}

	/**
	 * Any non-zero type makes a tap return the tapped record to the caller instead of opening its
	 * details.
	 */
	public static DetectionCardFragment newInstance(int type)
	{
		Bundle bundle = new Bundle();
		bundle.putInt("type", type);
		DetectionCardFragment fragment = new DetectionCardFragment();
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	protected void initView()
	{
		super.initView();
		setTitle(R.string.title_detection_card);
	}

	@Override
	protected BaseQuickAdapter initAdapter()
	{
		// The adapter starts with a null list; rows come from the presenter's load results.
		return new DetectionCardAdapter(null);
	}

	@Override
	protected void initPresenter()
	{
		mPresenter = new BaseRefreshPresenter<DetectionCardFragment, DetectionCardModel>(mActivity, this)
		{
			@Override
			public void loadData()
			{

				// Every load, including each refresh, sends the same PageReq(-1, 100), so the list
				// always shows that one page rather than paging forward.
				userService.examinedList(getNameTag(), new PageReq(-1, 100), new BaseHttpCallback<BasePageResp<DetectionCardModel>>()
				{
					@Override
					public void onSuccess(BasePageResp<DetectionCardModel> detectionCardModelBasePageResp)
					{
						super.onSuccess(detectionCardModelBasePageResp);
						// A null response, a null list and an empty list all end in
						// loadFail(false, null), unlike the two error paths below, which pass true
						// and a message.
						if (detectionCardModelBasePageResp == null || detectionCardModelBasePageResp.getList() == null || detectionCardModelBasePageResp.getList().size() <= 0)
						{
							loadFail(false, null);
						}
						else
						{
							List<DetectionCardModel> list = detectionCardModelBasePageResp.getList();
							loadSuccess(list);
						}
					}

					@Override
					public void onError(Throwable e)
					{
						super.onError(e);
						// Any thrown error is shown with the timeout string, whatever the
						// exception's actual type.
						String msg = getStr(R.string.timeout);
						loadFail(true, msg);
					}

					@Override
					public void onHttpFail(int code, String data, String info)
					{
						super.onHttpFail(code, data, info);
						// For an HTTP failure, the server's info text becomes the failure message.
						loadFail(true, info);
					}

					@Override
					public void onFinish()
					{
						super.onFinish();
					}

				});
			}
		};
	}

	@Override
	protected void menuClick(View view)
	{
		super.menuClick(view);
		// Repeated fast taps on the same menu id are ignored, so the add screen is not pushed
		// twice.
		if (ViewClickUtil.isFastDoubleClick(view.getId()))
		{
			return;
		}
		if (view.getId() == R.id.item_menu_add_member)
		{
			start(EditDetectionCardFragment.newInstance());
		}
	}

	@Override
	protected int getMenuLayoutResId()
	{
		return R.layout.menu_detection_card;
	}

	@Override
	public void onItemClick(DetectionCardAdapter adapter, View view, int position, DetectionCardModel data)
	{
		super.onItemChildClick(adapter, view, position, data);
		if (data == null)
		{
			return;//就诊人模型数据为空
		}
		// With type 0, the tap opens details; otherwise the record goes back under key "data" with
		// RESULT_OK and this list closes.
		if (mBundle.getInt("type", 0) == 0)
		{
			start(DetectionCardDetailFragment.newInstance(data));
		}
		else
		{
			Bundle bundle = new Bundle();
			bundle.putSerializable("data", data);
			setFragmentResult(RESULT_OK, bundle);
			backFragment(mToolbar);
		}
	}

	@Override
	protected void initToolbar(View view)
	{
		super.initToolbar(view);
		setBack();
	}

	@Override
	public void onItemLongClick(DetectionCardAdapter adapter, View view, int position, DetectionCardModel data)
	{
		super.onItemLongClick(adapter, view, position, data);
		if (data == null)
		{
			return;
		}
		// The prompt embeds the record's name through the delete_detection_tip format string.
		ConfirmDialog confirmDialog = new ConfirmDialog(mActivity, MethodUtils.getString(R.string.delete_detection_tip, data.getName()), new DialogListener()
		{
			@Override
			public void confirm()
			{
				PDialogUtil.startProgress(mActivity);
				// The delete sends only the record id, wrapped in BaseDelReq.
				userService.examinedDel(getNameTag(), new BaseDelReq(data.getId()), new DealProgressAndToastHttpCallback<Object>(mActivity)
				{
					@Override
					public void onSuccess(Object object)
					{
						super.onSuccess(object);
						showToast(R.string.delete_success);
						// Reloads through the presenter's loadData so the deleted record leaves
						// the list.
						onRefresh();
					}
				});
			}

			@Override
			public void cancel()
			{

			}
		});
		confirmDialog.show();
	}

	@Override
	protected RecyclerView.ItemDecoration initItemDecoration()
	{
		// Each row gets a transparent divider sized dp_16, which works only as spacing between
		// items.
		return new HorizontalDividerItemDecoration.Builder(mActivity).sizeProvider((position, parent) -> (int) MethodUtils.getDimension(R.dimen.dp_16)).colorProvider((position, parent) -> MethodUtils.getColor(R.color.transparent)).build();
	}

	@Override
	protected int getContentView()
	{
		return R.layout.fragment_detection_card;
	}

}
