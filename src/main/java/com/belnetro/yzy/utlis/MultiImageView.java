/*
 * Lays out a list of photos in a vertical LinearLayout. A single photo is sized from its own w/h;
 * four photos use two columns, and any other count uses three columns of square cells. Cell sizes
 * come from the static containerWidth, which is learned in the first onMeasure. Until it is known,
 * layoutImages shows an empty placeholder, and onMeasure calls setList again once the width
 * arrives. Each ImageView loads its url through ImageLoadProvider and reports its list index on
 * click.
 */
package com.belnetro.yzy.utlis;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.module_base.util.ImageLoadProvider;
import com.example.module_base.util.DimenUtils;
import com.belnetro.yzy.entity.PhotoInfo;

import java.util.List;

public class MultiImageView extends LinearLayout {
	
	// 照片列表
	private List<PhotoInfo> images;
	private LinearLayout.LayoutParams defaultParams;
	private LinearLayout.LayoutParams firstColumnParams;
	private LinearLayout.LayoutParams otherColumnParams;
	private LinearLayout.LayoutParams rowParams;

	private OnItemClickListener itemClickListener;
	private int imageMaxSize = 500;;
	private int imageMinSize = 0;
	private int imageGap = (int) DimenUtils.INSTANCE.dip2px(3);
	/**
	 * Static, so it is shared by every instance. The first instance to measure a positive width
	 * sets it for all, and nothing here resets it.
	 */
	public static int containerWidth = 0;
	private int columnCount = 3;

	public MultiImageView(Context context) {
		super(context);
	}

	public MultiImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnItemClickListener(OnItemClickListener itemClickListener) {
		this.itemClickListener = itemClickListener;
	}

	private class ItemClickHandler implements OnClickListener {
		private int position;

		public ItemClickHandler(int position) {
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			if (itemClickListener != null) {
				itemClickListener.onItemClick(v, position);
			}
		}
	}
	
	public void setList(List<PhotoInfo> lists) throws IllegalArgumentException {
		if (lists == null) {
			throw new IllegalArgumentException("imageList is null...");
		}
		images = lists;
		// Until the width is known, the size limits keep their defaults and the params stay null;
		// layoutImages then adds only a placeholder, so the null params are never used.
		if(containerWidth > 0) {
			// For example, containerWidth 900 and imageGap 9 give (900 - 18) / 3 = 294 per cell
			// and a maximum of 600.
			imageMinSize = ((containerWidth - imageGap * 2) / 3);
			imageMaxSize = containerWidth * 2/3;
			initLayoutParams();
		}
		layoutImages();
		
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Because containerWidth is static, this runs only until the first positive width is
		// stored.
		if(containerWidth == 0) {
			int width = resolveSize(widthMeasureSpec);
			if(width > 0) {
				containerWidth = width;
				if(images != null && images.size() > 0) {
					// Rebuilds the children inside measure so the super call below measures the
					// real cells.
					setList(images);
				}
			}
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
	
	private int resolveSize(int measureSpec) {
		int result = 0;

		int specMode = MeasureSpec.getMode(measureSpec);
		int specSize = MeasureSpec.getSize(measureSpec);
		switch (specMode) {
		case MeasureSpec.UNSPECIFIED:
			result = 0;
			break;

		case MeasureSpec.AT_MOST:// wrap_content
			// Math.min(0, specSize) is 0 for any size, so wrap_content gives 0 and the width is
			// learned only from EXACTLY or unknown modes.
			result = Math.min(0, specSize);
			break;

		case MeasureSpec.EXACTLY:// match，fill_parent
		default:
			result = specSize;
			break;
		}

		return result;
	}
	

	private void initLayoutParams() {
		defaultParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		firstColumnParams = new LinearLayout.LayoutParams(imageMinSize,
				imageMinSize);
		// Same size as firstColumnParams plus a left gap, so three cells and two gaps fill the
		// width.
		otherColumnParams = new LinearLayout.LayoutParams(imageMinSize,
				imageMinSize);
		otherColumnParams.setMargins(imageGap, 0, 0, 0);
		rowParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
	}

	// 根据imageData生成一行或者多行的行容器
	private void layoutImages() {
		setOrientation(LinearLayout.VERTICAL);
		removeAllViews();
		if(containerWidth == 0) {
			// Placeholder child shown while the width is unknown.
			addView(new View(getContext()));
			return;
		}
		if (images == null || images.size() == 0) {
			return;
		}
		// 如果只有一张图片，则调整显示大小；
		if (images.size() == 1) {
			addView(createImageView(0, false));
		}else {

		// 每行row个，动态添加每一行，高度为行数*（图像高度+间距）
		int count = images.size();

			if(count == 4) {
				// createImageView also reads columnCount for its first-column test, so it must be
				// set before any cell is created.
				columnCount = 2;
			}else {
				columnCount = 3;
			}
		// Rounds up; for example, 7 photos in 3 columns give 2 + 1 = 3 rows.
		int row = count / columnCount + (count % columnCount > 0 ? 1 : 0);

			for (int i = 0; i < row; i++) {
				LinearLayout layout = new LinearLayout(getContext());
				layout.setOrientation(LinearLayout.HORIZONTAL);
				layout.setLayoutParams(rowParams);
				if(i != 0) {
					// The gap between rows comes from each later row's top padding.
					layout.setPadding(0, imageGap, 0, 0);
				}

				// 将得到具体一行
				int cc = count % columnCount == 0 ? columnCount : count
						% columnCount;
				// Only the last row takes the remainder; with 7 photos the rows hold 3, 3 and 1.
				if (i != row - 1) {
					cc = columnCount;
				}
				addView(layout);
				for (int k = 0; k < cc; k++) {
					layout.addView(createImageView(i * columnCount + k, true));
				}
			}

		}
	}

	// 根据图片地址，生成具体显示图片的ImageView
	private ImageView createImageView(int pos, boolean isMultiImage) {
		final PhotoInfo pi = images.get(pos);
		ImageView imageView = new ColorFilterImageView(getContext());
		
		if(isMultiImage) {
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			// Indices where pos % columnCount == 0 start a row and get no left margin.
			imageView.setLayoutParams(pos % columnCount == 0 ? firstColumnParams
					: otherColumnParams);
		}else {
			int imageWith;
			int imageHeight;
			float multiple = 0f;
			imageView.setAdjustViewBounds(true);
			imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
			
			imageWith = pi.w;
			imageHeight  = pi.h;
			
			// Unknown dimensions fall back to wrap_content.
			if(imageWith == 0 || imageHeight == 0) {
				imageView.setLayoutParams(defaultParams);
			}else {
				// Examples with max 600 and min 294: 1200x900 gives ratio 0.75 and becomes
				// 600x450; 800x1600 becomes 600x1200, then 300x600; 200x100 becomes 294x147.
				// Height is capped only in the too-wide branch.
				multiple = (float)imageHeight / (float)imageWith;
				if(imageWith > imageMaxSize) {
					imageWith = imageMaxSize;
					imageHeight = (int) (imageWith * multiple);
					if(imageHeight > imageMaxSize) {
						imageHeight = imageMaxSize;
						imageWith = (int) (imageHeight / multiple);
					}
				}else if (imageWith < imageMinSize) {
					imageWith = imageMinSize;
					imageHeight = (int) (imageWith * multiple);
				}
				imageView.setLayoutParams(new LayoutParams(imageWith, imageHeight));
			}
		}

		// The id comes from the url hash, so photos with the same url share an id.
		imageView.setId(pi.url.hashCode());

		imageView.setOnClickListener(new ItemClickHandler(pos));
		ImageLoadProvider.Companion.getInstance().loadImage(getContext(), pi.url,imageView);
		return imageView;
		}

	public interface OnItemClickListener {
		void onItemClick(View view, int position);
	}

}
