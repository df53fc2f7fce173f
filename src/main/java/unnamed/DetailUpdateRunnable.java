/*
 * Fills the commodity detail screen from a loaded DetailData and wires up its click handlers. It
 * first copies the actions, picture URLs and recommendations onto the CommodityDetailPageView,
 * because the listener classes it creates (album, product, contact, link, element, share) read
 * them back from the view when tapped. Text fields are written only when non-empty, and optional
 * rows are shown or set GONE by the same test. Because it touches views, Android requires it to
 * run on the UI thread. It always ends by handing the view's page data to the activity.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Paint;
import android.view.View;

import cn.zhui.client3440073.R;
import cn.zhui.client3440073.view.CommodityDetailPageView;

public final class DetailUpdateRunnable implements Runnable {
	@SuppressWarnings("unchecked")
	public final void run() {
		// With null data no view is filled, but the page data is still applied to the activity at
		// the end.
		if(this.data !=null){
			// These setters run before any view work so that the listeners created below, and the
			// contact and element checks, find their actions already on the view.
			CommodityDetailPageView.setProductAction(this.view, this.data.product.linkAction);
			CommodityDetailPageView.setContactAction(this.view, this.data.contact.action);
			// 商品的图片集合
			CommodityDetailPageView.setPictureUrls(this.view, this.data.product.pictureUrls);
			CommodityDetailPageView.setLinkAction(this.view, this.data.links.linkAction);
			// 设置执行的element
			CommodityDetailPageView.setElementAction(this.view, this.data.element.action);
			// 设置推荐列表
			CommodityDetailPageView.setRecommendations(this.view, this.data.recommendations);

			if (this.data.product != null) {
				// 显示商品的图片
				if (CommodityDetailPageView.getPictureUrls(this.view).length > 0 && !CommodityDetailPageView.getPictureUrls(this.view)[0].equals("")) {
					// The square side is 95% of the screen width in pixels, using integer math: a
					// 1080-pixel screen gives 1080 * 95 / 100 = 1026.
					int side = CommodityDetailPageView.getActivity(this.view).screenWidth * 95 / 100;
					CommodityDetailPageView.getPictureView(this.view).getLayoutParams().width = side;
					CommodityDetailPageView.getPictureView(this.view).getLayoutParams().height = side;
					// The same side is used both to request a server-scaled image and as the
					// target size for the loader.
					CommodityDetailPageView.getActivity(this.view).imageLoader.loadImage(this.activity, ApiClient.getImageUrl(
							this.activity, CommodityDetailPageView.getPictureUrls(this.view)[0], //imgURL
							side, //maxWidth
							side), //maxHeight
							CommodityDetailPageView.getPictureView(this.view), //imgView
							CommodityDetailPageView.getActivity(this.view).defaultImage,//loadingImgRid
							side,//width
							side, //height
							null,//type
							0);

					// Tapping the picture opens the album with every picture URL.
					CommodityDetailPageView.getPictureView(this.view).setOnClickListener(new AlbumOpenListener(this));
				}

				if (!this.data.product.title.equals("")) {
					CommodityDetailPageView.getTitleView(view).setText(
							this.data.product.title);
				}

				if (!this.data.product.price.equals("")) {
					CommodityDetailPageView.getPriceView(this.view).setText(this.data.product.price);
				}
				if (!this.data.product.summary.equals("")) {
					CommodityDetailPageView.getSummaryView(view).setText(
							this.data.product.summary);
				}
				
				// A non-empty original price is shown with strike-through text so it reads as the
				// old price; an empty one is removed with GONE.
				if (!this.data.product.originalPrice.equals("")) {
					CommodityDetailPageView.getOriginalPriceView(this.view).setVisibility(View.VISIBLE);
					CommodityDetailPageView.getOriginalPriceView(view).setText(
							this.data.product.originalPrice);
					CommodityDetailPageView.getOriginalPriceView(view).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
				}
				else {
					CommodityDetailPageView.getOriginalPriceView(view).setVisibility(View.GONE);
				}
				
				// Promotion, remark and extra info all follow one pattern: non-empty text shows
				// the view with that text, and empty text hides it with GONE so it takes no space.
				if (!this.data.product.promotion.equals("")) {
					CommodityDetailPageView.getPromotionView(view).setVisibility(
							View.VISIBLE);
					CommodityDetailPageView.getPromotionView(view).setText(
							this.data.product.promotion);
				}
				else {
					CommodityDetailPageView.getPromotionView(view).setVisibility(
							View.GONE);
				}
				
				if (!this.data.product.remark.equals("")) {
					CommodityDetailPageView.getRemarkView(view).setVisibility(
							View.VISIBLE);
					CommodityDetailPageView.getRemarkView(view).setText(
							this.data.product.remark);
				}
				else {
					CommodityDetailPageView.getRemarkView(view).setVisibility(
							View.GONE);
				}

				if (!this.data.product.extraInfo.equals("")) {
					CommodityDetailPageView.getExtraInfoView(this.view).setVisibility(View.VISIBLE);
					CommodityDetailPageView.getExtraInfoView(this.view).setText(this.data.product.extraInfo);
				}
				else {
					CommodityDetailPageView.getExtraInfoView(this.view).setVisibility(View.GONE);
				}

				// 设置第一个链接
				if ((this.data.product.linkButton != null)&&CommodityDetailPageView.getProductAction(view)!=null) {
					// An invisible definition hides the button even when an action exists.
					if (this.data.product.linkButton.visible) {
						CommodityDetailPageView.getProductButton(this.view).setVisibility(
								View.VISIBLE);
						CommodityDetailPageView.getProductButton(this.view).setClickable(true);
						CommodityDetailPageView.getProductButtonLabel(view).setText(
								this.data.product.linkButton.label);
						// A disabled button stays visible and clickable but gets the gray
						// background, and no listener is set on it here.
						if (!this.data.product.linkButton.disabled) {
							// Styles 0, 1 and 2 select gray, blue and orange. Any other value
							// keeps the background the button already has.
							switch (this.data.product.linkButton.style) {
							case 0:
								CommodityDetailPageView.getProductButton(this.view)
										.setBackgroundResource(R.drawable.link_button_gray);
								break;

							case 1:
								CommodityDetailPageView.getProductButton(this.view)
										.setBackgroundResource(
												R.drawable.link_button_blue);
								break;

							case 2:
								CommodityDetailPageView.getProductButton(this.view)
										.setBackgroundResource(
												R.drawable.link_button_orange);
								break;

							default:
								break;
							}

							CommodityDetailPageView.getProductButton(this.view)
									.setOnClickListener(
											new ProductButtonClickListener(this));
						} else {
							CommodityDetailPageView.getProductButton(this.view).setBackgroundResource(
									R.drawable.link_button_gray);
						}
					} else {
						CommodityDetailPageView.getProductButton(this.view).setVisibility(View.GONE);
					}
				} else {
					CommodityDetailPageView.getProductButton(this.view).setVisibility(View.GONE);
				}

				// The contact block shows only when its title is non-empty. Its name and
				// description are then set only when non-empty, so empty ones keep the layout's
				// text.
				if (this.data.contact.title.equals("")) {
					CommodityDetailPageView.getContactLayout(view).setVisibility(
							View.GONE);
				} else {
					CommodityDetailPageView.getContactLayout(view).setVisibility(
							View.VISIBLE);
						
					if (!this.data.contact.title.equals("")) {
						CommodityDetailPageView.getContactTitleView(view).setText(
								this.data.contact.title);
					}

					if (!this.data.contact.name.equals("")) {
						CommodityDetailPageView.getContactNameView(view).setText(
								this.data.contact.name);
					}

					if (!this.data.contact.description.equals("")) {
						CommodityDetailPageView.getContactDescriptionView(view).setText(
								this.data.contact.description);
					}

					// When a contact action exists, the whole block becomes tappable.
					if (CommodityDetailPageView.getContactAction(view) != null)
						CommodityDetailPageView.getContactLayout(view)
								.setOnClickListener(new ContactClickListener(this));
				}

				// 设置第二个链接
				if ((this.data.links.linkButton != null)&&CommodityDetailPageView.getLinkAction(view)!=null) {
					if (this.data.links.linkButton.visible) {
						CommodityDetailPageView.getLinkButton(this.view).setVisibility(
								View.VISIBLE);
						CommodityDetailPageView.getLinkButton(this.view).setClickable(true);
						CommodityDetailPageView.getLinkButtonLabel(view).setText(
								this.data.links.linkButton.label);
						if (!this.data.links.linkButton.disabled) {
							switch (this.data.links.linkButton.style) {
							case 0:
								CommodityDetailPageView.getLinkButton(this.view)
										.setBackgroundResource(R.drawable.link_button_gray);
								break;

							case 1:
								CommodityDetailPageView.getLinkButton(this.view)
										.setBackgroundResource(
												R.drawable.link_button_blue);
								break;

							case 2:
								CommodityDetailPageView.getLinkButton(this.view)
										.setBackgroundResource(
												R.drawable.link_button_orange);
								break;

							default:
								break;
							}

							CommodityDetailPageView.getLinkButton(this.view)
									.setOnClickListener(
											new LinkButtonClickListener(this));
						} else {
							CommodityDetailPageView.getLinkButton(this.view).setBackgroundResource(
									R.drawable.link_button_gray);
						}
					} else {
						CommodityDetailPageView.getLinkButton(this.view).setVisibility(View.GONE);
					}
				} else {
					CommodityDetailPageView.getLinkButton(this.view).setVisibility(View.GONE);
				}

				// The element block is hidden when its title is empty, which skips its image, icon
				// and click handler.
				if (this.data.element.title.equals("")) {
					CommodityDetailPageView.getElementLayout(view).setVisibility(
							View.GONE);

				} else {
					CommodityDetailPageView.getElementLayout(view).setVisibility(
							View.VISIBLE);

					// 显示执行element的某一个图片
					if (!this.data.element.imageUrl.equals("")) {
						// The image is requested at the view's width in pixels as its layout gives
						// it, known before the view has been laid out.
						int width = CommodityDetailPageView.getElementImageView(view).getLayoutParams().width;
						CommodityDetailPageView.getActivity(this.view).imageLoader.loadImage(this.activity,
								ApiClient
										.getImageUrl(
												this.activity,
												this.data.element.imageUrl,
												width,
												width),
								CommodityDetailPageView.getElementImageView(this.view),
								CommodityDetailPageView.getActivity(this.view).defaultImage,width,width,null,0);
					}

					if (!this.data.element.title.equals("")) {
						CommodityDetailPageView.getElementTitleView(view).setText(
								this.data.element.title);
					}

					// iconName is first looked up as a bundled drawable. If getDrawableId returns
					// 0, the name is instead passed to the image loader as a png, sized to the
					// icon view's current width and height.
					if (!this.data.element.iconName.equals("")) {
						int image = DensityUtil.getDrawableId(
								CommodityDetailPageView.getActivity(this.view),this.data.element.iconName);
						if (image == 0) {
							CommodityDetailPageView.getActivity(this.view).imageLoader.loadImage(this.activity,
									this.data.element.iconName, CommodityDetailPageView.getElementIconView(this.view),
									CommodityDetailPageView.getActivity(this.view).defaultImage,
									CommodityDetailPageView.getElementIconView(this.view).getWidth(),
									CommodityDetailPageView.getElementIconView(this.view).getHeight(),
									"png",1);
						} else {
							CommodityDetailPageView.getElementIconView(this.view).setImageResource(image);
						}
							
					}

					// When an element action exists, the item view dispatches it on tap.
					if (CommodityDetailPageView.getElementAction(this.view) != null)
						CommodityDetailPageView.getElementItemView(view).setOnClickListener(new ElementClickListener(this));
				}

			// Recommendations show only when the list is non-null, non-empty and its first item
			// has an image URL. ThumbnailAdapter reads the list that was stored on the view at the
			// start of this method.
			if (this.data.recommendations != null
					&& this.data.recommendations.size() != 0
					&& !this.data.recommendations.get(0).imageUrl.equals("")) {
				CommodityDetailPageView.getRecommendLayout(view).setVisibility(View.VISIBLE);
				ThumbnailAdapter adapter = new ThumbnailAdapter(view,
						CommodityDetailPageView.getActivity(this.view));
				CommodityDetailPageView.getRecommendListView(this.view).setAdapter(adapter);
			}
			else {
				CommodityDetailPageView.getRecommendLayout(view).setVisibility(View.GONE);
			}
			// share button
			CommodityDetailPageView.getShareButton(view).setImageResource(R.drawable.share_icon);
			CommodityDetailPageView.getShareButton(view).setOnClickListener(new ShareClickListener(this));
		}

		}
        // This runs after every view update, and also when data is null.
        CommodityDetailPageView.getActivity(this.view).applyPageData(CommodityDetailPageView.getPageData(this.view));
	}

	public DetailUpdateRunnable(CommodityDetailPageView commodityDetailPageView, DetailData data,
			Activity activity) {
		this.view = commodityDetailPageView;
		this.data = data;
		this.activity = activity;
	}
	/**
	 * These fields are package-visible and final so that each listener created above reaches the
	 * same data, activity and view.
	 */
	final DetailData data;
	final Activity activity;
	final CommodityDetailPageView view;
}
