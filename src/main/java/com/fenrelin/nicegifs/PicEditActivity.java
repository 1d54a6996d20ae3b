/*
 * Screen for laying text over a GIF. The picture named by the tid extra is shown in a
 * MyGifImageView, and six spinners style a DragTextView that the user places over a preview frame.
 * The save button sends the text, its style and its position to the server through
 * NetworkRequestCenter.setEditInfo. Size reports from the GIF view feed fitPreview, which fits the
 * preview frame to the image and records the display size that save needs to turn pixels into
 * percentages. Share and collect work on the edited file path that the request center reports, and
 * replies and delayed retries arrive on the handler field.
 */
package com.fenrelin.nicegifs;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.ShareSDK;

import com.gifcache.core.util.GifCacheUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.fenrelin.nicegifs.databeans.PicInfo;
import com.fenrelin.nicegifs.network.NetworkRequestCenter;
import com.fenrelin.nicegifs.network.SetEditInfoRequest;
import com.fenrelin.nicegifs.views.CustomerSpinner;
import com.fenrelin.nicegifs.views.DragTextView;
import com.fenrelin.nicegifs.views.MyGifImageView;
import com.fenrelin.nicegifs.views.SizeListener;

public class PicEditActivity extends Activity implements View.OnClickListener, AdapterView.OnItemSelectedListener, SizeListener {

	/**
	 * Indexed by the color spinner position and, shifted by one, by the background spinner
	 * position; font_colors may hold at most seven items and text_background at most eight, or
	 * these lookups go out of bounds.
	 */
	private static int[] textColors = {
		Color.BLUE,
		Color.RED,
		0xFFFF7D00, 
		Color.YELLOW,
		Color.GREEN,
		0xFF00FFFF,
		Color.MAGENTA
	};
	/**
	 * Indexed by the font spinner position, so font_types must list at most six items in this
	 * order; entry 0 is passed to applyFont like the others.
	 */
	private static String[] fontPaths = {
		"default",
		"fonts/huakangwawa.ttf",
		"fonts/huawencaiyun.ttf",
		"fonts/huawenxingkai.ttf",
		"fonts/youyuan.ttf",
		"fonts/fangzhengyaoti.ttf"
	};
	
	/**
	 * Picture id from the tid_value extra, 0 if absent; used to look up picInfo and sent with the
	 * edit request.
	 */
	int tid;
	NetworkRequestCenter networkCenter;
	PicInfo picInfo;
	/**
	 * Base passed to PicInfo.getGifPath to build the picture's location; null when the extra is
	 * missing.
	 */
	String rootUrl;
	
	ImageLoader imageLoader;
	DisplayImageOptions displayOptions;
	MyGifImageView gifView;
	
	private CustomerSpinner fontSpinner;
	private CustomerSpinner sizeSpinner;
	private CustomerSpinner colorSpinner;
	private CustomerSpinner shadowSpinner;
	private CustomerSpinner backgroundSpinner;
	private CustomerSpinner animationSpinner;
	EditText textInput;
	DragTextView dragText;
	Button shareButton;
	Button saveButton;
	
	private View previewFrame;
	/**
	 * Loaded from the same resource array as the size spinner's items, so a spinner position
	 * indexes the matching size string.
	 */
	private String[] fontSizes;
	/**
	 * Pixel size of the fitted preview; both stay 0 until fitPreview runs, and save skips the
	 * request while either is 0.
	 */
	private int displayWidth, displayHeight;
	/**
	 * Pixel width of the source image from the last fitPreview call, used with displayWidth to
	 * compute the font scale.
	 */
	private int imageWidth;
	
	/**
	 * Scales the image size to fit inside gifView while keeping its aspect ratio, then centers
	 * previewFrame with equal margins. Cross-multiplying compares the two aspect ratios without
	 * dividing. For a 600x800 view and a 300x200 image, 600*200 is less than 800*300, so width is
	 * the limit: the display is 600x400, the top and bottom margins are 200 and the side margins
	 * are 0. Callers must pass a nonzero width and height.
	 */
	final void fitPreview(int width, int height) {
		// frameLeft and frameTop first hold the view size and are reused below for the margins.
		int frameLeft = gifView.getWidth();
		int frameTop = gifView.getHeight();
		if (frameLeft * height > frameTop * width) {
			displayHeight = frameTop;
			displayWidth = displayHeight * width / height;
		} else {
			displayWidth = frameLeft;
			displayHeight = displayWidth * height / width;
		}
		// The cast requires previewFrame to sit in a RelativeLayout; the margins are written into
		// its existing params object.
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) 
				previewFrame.getLayoutParams();
		// Subtraction binds tighter than the shift, so this is (view - display) / 2, rounded down.
		frameLeft = frameLeft - displayWidth >> 1;
		frameTop = frameTop - displayHeight >> 1;
		layoutParams.leftMargin = frameLeft;
		layoutParams.rightMargin = frameLeft;
		layoutParams.topMargin = frameTop;
		layoutParams.bottomMargin = frameTop;
		imageWidth = width;
	}
	
	@Override
	public final void onSizeChanged(int width, int height) {
		if (width != 0 && height != 0) {
			int viewWidth = gifView.getWidth();
			int viewHeight = gifView.getHeight();
			if (viewWidth != 0 && viewHeight != 0) {
				fitPreview(width, height);
			} else {
				// retry later, the view has not been laid out yet
				Message message = handler.obtainMessage(
						2353, width, height);
				handler.sendMessageDelayed(message, 3000L);
			}
		}
	}

	/**
	 * Field initializers run before onCreate, so the watcher, handler and loading listener each
	 * hold this activity from construction.
	 */
	private TextWatcher textWatcher = new PicEditTextWatcher(this);
	
	/**
	 * Receives the 2353 resize retries and is handed to setEditInfo and to the share object.
	 */
	@SuppressLint("HandlerLeak")
	Handler handler = new PicEditHandler(this);
	
	ImageLoadingListener imageLoadingListener = new ProgressImageListener(this);
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_save:
			// Empty text leaves nothing to render, so only a tip is shown and the fields are not
			// cleared.
			if (TextUtils.isEmpty(textInput.getText().toString())) {
				Toast.makeText(this, R.string.loading_gif_tips, Toast.LENGTH_LONG).show();
				break;
			}
			// The loading GIF replaces the preview at once, before any request is sent, and is
			// loaded from a file URL the same way onCreate loads the original.
			String path = AppUtils.getLoadingGifPath();
			gifView.setGifPath("file://" + path);
			imageLoader.displayImage("file://" + path, gifView, displayOptions, imageLoadingListener);
			// Both are 0 until fitPreview has run, and the percentages below divide by them.
			if (displayWidth != 0 &&  displayHeight != 0) {
				SetEditInfoRequest setEditInfoRequest = new SetEditInfoRequest();
				// set tid
				setEditInfoRequest.setTID(tid);
				// set tokeInfo
				String deviceId = AppUtils.getDeviceId(this);
				setEditInfoRequest.setTokenInfo(deviceId);
				// set userAgent
				setEditInfoRequest.setUserAgent(1);
				// set textcontent
				String textContent = textInput.getText().toString();
				setEditInfoRequest.setTextContent(textContent);
				// set font info
				int fontType = fontSpinner.getSelectedItemPosition();
				// A string from font_sizes; Integer.valueOf below throws NumberFormatException if
				// it is not a plain integer.
				String size = fontSizes[sizeSpinner.getSelectedItemPosition()];
				int color = colorSpinner.getSelectedItemPosition();
				int shadow = shadowSpinner.getSelectedItemPosition();
				int background = backgroundSpinner.getSelectedItemPosition();
				int animation = animationSpinner.getSelectedItemPosition();
				// Background position 0 means none and gives flag 0; any other position gives 1.
				int backGroup = background == 0 ? 0 : 1;
				setEditInfoRequest.setFontType(fontType);
				setEditInfoRequest.setFontSize(Integer.valueOf(size));
				// Source width over on-screen width in percent; for example, a 300 px wide image
				// shown 600 px wide gives 50.
				int fontScale = imageWidth * 100 / displayWidth;
				setEditInfoRequest.setFontScale(fontScale);
				setEditInfoRequest.setFontColor(color);
				setEditInfoRequest.setFontShadow(shadow);
				setEditInfoRequest.setFontBackGroup(backGroup);
				// Background position p draws textColors[p - 1] on screen, so p - 1 is sent.
				// Position 0 gives -1, which is clamped to 0, so positions 0 and 1 both send 0 and
				// differ only in the flag above.
				color = background - 1;
				setEditInfoRequest.setFontBackColor(color > 0 ? color : 0);
				setEditInfoRequest.setFontDynamic(animation);
				// set x and y
				int x = dragText.getDraggedLeft() * 100 / displayWidth;
				int y = dragText.getDraggedTop() * 100 / displayHeight;
				setEditInfoRequest.setFontX(x);
				setEditInfoRequest.setFontY(y);
				// request network
				NetworkRequestCenter requestCenter = 
						NetworkRequestCenter.getInstance();
				requestCenter.setEditInfo(this, handler, setEditInfoRequest);
			}
			// Both texts are cleared whether or not a request was sent.
			dragText.setText("");
			textInput.setText("");
			break;
		case R.id.btn_share_edit:
			NetworkRequestCenter requestCenter = 
					NetworkRequestCenter.getInstance();
			String editPath= requestCenter.getEditPath();
			// A null edit path means no edited GIF is known yet. With text typed, the user is told
			// it has not been generated; with no text, the original picture is shared instead.
			if (editPath == null) {
				String text = textInput.getText().toString();
				if (!TextUtils.isEmpty(text)) {
					Toast toast = Toast.makeText(this, R.string.gif_not_generate, 
							Toast.LENGTH_LONG);
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();
					break;
				} else {
					editPath = picInfo.getGifPath(rootUrl);
				}
			}
			// getGifPath can still return null, which leaves nothing to share.
			if (editPath == null) {
				break;
			}
			ShareSDK.initSDK(this);
			cn.sharesdk.onekeyshare.c oks = new cn.sharesdk.onekeyshare.c(handler);
			oks.a();
			// GIF files get the longer set of fields, including the cache file, the icon path and
			// a path with every .gif swapped for .mp4 (a/b.gif becomes a/b.mp4); other files get a
			// shorter set headed by the picture title.
			if (GifCacheUtils.isGif(editPath)) {
				oks.a("微信QQ动态搞笑表情聊天恶搞神器");
				oks.b(picInfo.getGifPath(rootUrl));
				oks.c("gif图片分享");
				// The local cache file for the remote path; its absolute path is handed to the
				// share object as the local image.
				String imagePath = GifCacheUtils.getCacheFile(this, editPath)
						.getAbsolutePath();
				oks.d(imagePath);
				oks.e(AppUtils.getIconPath());
				String videoPath = editPath.replace(".gif", ".mp4");
				oks.f(videoPath);
				oks.g("");
				oks.h(getString(R.string.app_name));
				oks.i("http://www.sharesite.example");
			} else {
				oks.a(picInfo.getPicTitle());
				oks.b(editPath);
				String imagePath = GifCacheUtils.getCacheFile(this, editPath)
						.getAbsolutePath();
				oks.d(imagePath);
				oks.h(getString(R.string.app_name));
				oks.i("http://www.sharesite.example");
			}
			oks.a(this);
			break;
		case R.id.btn_collect:
			requestCenter = NetworkRequestCenter.getInstance();
			// Copies the cached edited file into the camera directory under its own file name;
			// does nothing if either path is null.
			String loadingPath = requestCenter.getEditPath();
			String cameraDirPath = AppUtils.getCameraDirPath();
			if (loadingPath != null && cameraDirPath != null) {
				String srcPath = GifCacheUtils.getCacheFile(this, loadingPath)
						.getAbsolutePath();
				int index = loadingPath.lastIndexOf("/") + 1;
				String fileName = loadingPath.substring(index);
				// Plain concatenation, so cameraDirPath must end with a separator for the file to
				// land inside that directory.
				String destPath = cameraDirPath + fileName;
				AppUtils.copyFile(srcPath, destPath);
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pic_edit);
		
		Intent intent = getIntent();
		tid = intent.getIntExtra("tid_value", 0);
		rootUrl = intent.getStringExtra("root_url_value");
		networkCenter = NetworkRequestCenter.getInstance();
		picInfo = networkCenter.getPicInfo(tid);
		// With no record for the tid the screen closes before any view is looked up, leaving the
		// view fields null.
		if (picInfo == null) {
			this.finish();
			return;
		}
		imageLoader = ImageLoader.getInstance();
		// Uses memory and disk caching, a launcher-icon placeholder while loading, stretched
		// scaling and RGB_565 bitmaps; the same options serve the original picture and the loading
		// GIF.
		displayOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).
				showImageOnLoading(R.drawable.ic_launcher).considerExifParams(true).
				displayer(new SimpleBitmapDisplayer()).imageScaleType(ImageScaleType.EXACTLY_STRETCHED).
				bitmapConfig(Bitmap.Config.RGB_565).build();
		AppUtils.saveLoadingGif(this);
		
		Resources resources = getResources();
		fontSizes = resources.getStringArray(R.array.font_sizes);
		// Same intent as above; title_value supplies the header text.
		Intent startIntent = getIntent();
		String title = startIntent.getStringExtra("title_value");
		TextView titleText = (TextView) findViewById(R.id.title_text);
		titleText.setText(title);
		
		// set back listener
		View backBtn = findViewById(R.id.title_left_btn);
		backBtn.setOnClickListener(new PicEditBackListener(this));
		
		CoverActivity.setCoverLayout(this, findViewById(R.id.popup_window), false);
		
		gifView = (MyGifImageView) findViewById(R.id.gif_view);
		// Registering as SizeListener routes the image size to onSizeChanged, which drives
		// fitPreview.
		gifView.setSizeListener(this);
		gifView.setGifPath(picInfo.getGifPath(rootUrl));
		imageLoader.displayImage(picInfo.getGifPath(rootUrl), gifView, displayOptions, imageLoadingListener);
		
		// configure buttons
		shareButton = (Button) findViewById(R.id.btn_share_edit);
		shareButton.setEnabled(false);
		saveButton = (Button) findViewById(R.id.btn_collect);
		saveButton.setEnabled(false);
		
		textInput = (EditText) findViewById(R.id.et_input);
		textInput.addTextChangedListener(textWatcher);
		fontSpinner = (CustomerSpinner) findViewById(R.id.spinner_fonts);
		sizeSpinner = (CustomerSpinner) findViewById(R.id.spinner_size);
		colorSpinner = (CustomerSpinner) findViewById(R.id.spinner_color);
		shadowSpinner = (CustomerSpinner) findViewById(R.id.spinner_shadow);
		backgroundSpinner = (CustomerSpinner) findViewById(R.id.spinner_background);
		animationSpinner = (CustomerSpinner) findViewById(R.id.spinner_animation);
		// config first spinner adapter
		String[] items = resources.getStringArray(R.array.font_types);
		fontSpinner.setItems(items);
		fontSpinner.setTextResId(R.string.font_type_prompt);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, 
				android.R.layout.simple_spinner_item, items);
		fontSpinner.setAdapter(adapter);
		// the second
		items = resources.getStringArray(R.array.font_sizes);
		sizeSpinner.setItems(items);
		sizeSpinner.setTextResId(R.string.font_size_prompt);
		adapter = new ArrayAdapter<String>(this, 
				android.R.layout.simple_spinner_item, items);
		sizeSpinner.setAdapter(adapter);
		// the third
		items = resources.getStringArray(R.array.font_colors);
		colorSpinner.setItems(items);
		colorSpinner.setTextResId(R.string.font_color_prompt);
		adapter = new ArrayAdapter<String>(this, 
				android.R.layout.simple_spinner_item, items);
		colorSpinner.setAdapter(adapter);
		// the fourth
		items = resources.getStringArray(R.array.text_shadow);
		shadowSpinner.setItems(items);
		shadowSpinner.setTextResId(R.string.text_shadow_prompt);
		adapter = new ArrayAdapter<String>(this, 
				android.R.layout.simple_spinner_item, items);
		shadowSpinner.setAdapter(adapter);
		// the fifth
		items = resources.getStringArray(R.array.text_background);
		backgroundSpinner.setItems(items);
		backgroundSpinner.setTextResId(R.string.text_background_prompt);
		adapter = new ArrayAdapter<String>(this, 
				android.R.layout.simple_spinner_item, items);
		backgroundSpinner.setAdapter(adapter);
		// the sixth
		items = resources.getStringArray(R.array.text_animation);
		animationSpinner.setItems(items);
		animationSpinner.setTextResId(R.string.text_animation_prompt);
		adapter = new ArrayAdapter<String>(this, 
				android.R.layout.simple_spinner_item, items);
		animationSpinner.setAdapter(adapter);
		// Default selections; the background spinner is not set and keeps its initial selection.
		// Listeners are attached after this, and the drag text is styled directly below from these
		// positions.
		fontSpinner.setSelection(1);
		sizeSpinner.setSelection(3);
		colorSpinner.setSelection(1);
		shadowSpinner.setSelection(0);
		animationSpinner.setSelection(1);

		// add listener
		fontSpinner.setOnItemSelectedListener(this);
		sizeSpinner.setOnItemSelectedListener(this);
		colorSpinner.setOnItemSelectedListener(this);
		shadowSpinner.setOnItemSelectedListener(this);
		backgroundSpinner.setOnItemSelectedListener(this);
		animationSpinner.setOnItemSelectedListener(this);
		
		// init font size 
		dragText = (DragTextView) findViewById(R.id.drag_text);
		// Applies color, size and font straight from the spinner positions, using the same tables
		// as onItemSelected.
		int position = colorSpinner.getSelectedItemPosition();
		dragText.setTextColor(textColors[position]);
		String fontSize = fontSizes[sizeSpinner.getSelectedItemPosition()];
		// Font sizes are raw pixels (COMPLEX_UNIT_PX), not scaled by screen density.
		dragText.setTextSize(TypedValue.COMPLEX_UNIT_PX, Integer.valueOf(fontSize));
		position = fontSpinner.getSelectedItemPosition(); 
		AppUtils.applyFont(this, dragText, fontPaths[position]);
		
		previewFrame = findViewById(R.id.preview_frame);
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long l) {
		switch (parent.getId()) {
		case R.id.spinner_fonts:
			AppUtils.applyFont(this, dragText, fontPaths[position]);
			break;
		case R.id.spinner_size:
			String fontSize = fontSizes[position];
			dragText.setTextSize(TypedValue.COMPLEX_UNIT_PX, 
					Integer.valueOf(fontSize));
			break;
		case R.id.spinner_color:
			dragText.setTextColor(textColors[position]);
			break;
		case R.id.spinner_shadow:
			// Position 0 removes the shadow, and every other position applies the same black
			// shadow (radius 2, offset 3,3); on save, only the position is sent.
			if (position == 0) {
				// clean shadow
				dragText.setShadowLayer(0.0f, 0.0f, 0.0f, Color.TRANSPARENT);
			} else {
				// add shadow
				dragText.setShadowLayer(2.0f, 3.0f, 3.0f, Color.BLACK);
			}
			break;
		case R.id.spinner_background:
			if (position == 0) {
				dragText.setBackgroundColor(Color.TRANSPARENT);
			} else {
				// Background colors are textColors shifted by one, since position 0 is
				// transparent.
				dragText.setBackgroundColor(textColors[position - 1]);
			}
			break;
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}
}
