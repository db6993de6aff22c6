/*
 * Connects a Weex JavaScript call to Baidu OCR. startRecognize stores the JS callback in a static
 * field, fetches an access token on first use, and then opens CameraActivity with the card type
 * and the path of the save file. When a photo is taken, takenPhotoOK picks a recognizer by card
 * type. Recognition results and ID-card errors are posted to a main-looper Handler, which passes
 * them to the stored callback. Because takenPhotoOK and the handler both read the callback and
 * context that startRecognize sets, startRecognize must run first.
 */
package com.plugin;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.baidu.ocr.RecognizeService;
import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.taobao.weex.WXEnvironment;
import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;

import java.io.File;

public class BaiduOCRAndroidPlugin extends WXSDKEngine.DestroyableModule implements CameraActivity.TakePhotoCallBack {
	private final String TAG = "ZX_BaiduOCRPlugin---";
	private Context context;
	/**
	 * Tracked per instance. Once a token fetch succeeds, later startRecognize calls on the same
	 * instance go straight to the camera.
	 */
	private boolean hasGotToken = false;
	/**
	 * Static, so any instance, including the one from getInstance, replies to the callback from
	 * the latest startRecognize. Each new call replaces the earlier caller's callback.
	 */
	private static JSCallback ZXBaiduOCRCallBack;
	private static BaiduOCRAndroidPlugin zx_baiduOCRPlugin;

	/**
	 * MSG_RESULT and MSG_RESULT_ERROR take the same path in the handler; only MSG_START_CAMERA is
	 * handled differently.
	 */
	private final int MSG_START_CAMERA = 1;
	private final int MSG_RESULT = 2;
	private final int MSG_RESULT_ERROR = 14;

	/**
	 * Creates the shared instance lazily on first use. The class lock makes concurrent first
	 * callers end up with one object.
	 */
	public static BaiduOCRAndroidPlugin getInstance(){
		if(zx_baiduOCRPlugin == null){
			synchronized(BaiduOCRAndroidPlugin.class){
				if(zx_baiduOCRPlugin == null){
					zx_baiduOCRPlugin = new BaiduOCRAndroidPlugin();
				}
			}
		}
		return zx_baiduOCRPlugin;
	}

	@JSMethod
	public void startRecognize(String cardType,JSCallback callback) {
		Log.i(TAG,"cardType-----------" + cardType);

		// If the Weex instance gives no context, nothing further happens and the JS callback is
		// never stored or called.
		context = mWXSDKInstance.getContext();
		if(context != null){
			Log.i(TAG,"not null-----------");
			if(ZXBaiduOCRCallBack != null){
				ZXBaiduOCRCallBack = null;
			}
			ZXBaiduOCRCallBack = callback;
			Log.i(TAG,"ZXBaiduOCRCallBack null-----------" + ZXBaiduOCRCallBack);

			if (hasGotToken) {
				startCamera(cardType);
			} else {
				initAccessToken(cardType);
			}
		}else{
			Log.i(TAG,"null===============");
		}
	}

	/**
	 * Must run on the main looper. After a token fetch, it is reached through MSG_START_CAMERA
	 * rather than called directly.
	 */
	private void startCamera(String cardType) {
		Intent intent = new Intent(context, CameraActivity.class);
		// Uses the same FileUtil save file that takenPhotoOK and every recognizer later read, so
		// the camera writes the image where recognition looks for it.
		intent.putExtra("outputFilePath",
				FileUtil.getSaveFile(WXEnvironment.getApplication()).getAbsolutePath());
		intent.putExtra("contentType", cardType);
		context.startActivity(intent);
	}

	@Override
	public void destroy() {
		Log.i(TAG,"destroy----------");
	}

	/**
	 * 获取 OCR 访问令牌，成功后启动相机
	 */
	private void initAccessToken(String cardType) {
		// The token request runs on a new thread. On success it posts MSG_START_CAMERA with the
		// card type so the camera starts on the main thread. On failure it calls the JS callback
		// directly from the listener, bypassing the handler.
		new Thread(new Runnable() {
			@Override
			public void run() {
				OCR.getInstance(context.getApplicationContext()).initAccessToken(new OnResultListener<AccessToken>() {
					@Override
					public void onResult(AccessToken accessToken) {
						// The returned token string is not kept; only the hasGotToken flag records
						// success.
						accessToken.getAccessToken();
						hasGotToken = true;

						Message msg = handler.obtainMessage(MSG_START_CAMERA);
						msg.obj = cardType;
						handler.sendMessage(msg);
					}
					@Override
					public void onError(OCRError error) {
						JSONObject jsonObject = new JSONObject();
						jsonObject.put("errorMsg",error.getMessage());
						ZXBaiduOCRCallBack.invokeAndKeepAlive(jsonObject);

						Log.i(TAG,"initAccessToken----onError----->" + error.getMessage());
					}
				}, context.getApplicationContext());
			}
		}).start();
	}

	@Override
	public void takenPhotoOK(Context context,String cardType) {
		Log.i(TAG,"takenPhotoOK=========>");
		Log.i(TAG,"takenPhotoOK cardType-----------" + cardType);

		// Replaces the stored context with the one the camera passes; recIDCard uses this field to
		// reach the OCR instance.
		this.context = context;
		String filePath= FileUtil.getSaveFile(context.getApplicationContext()).getAbsolutePath();
		// An unmatched cardType does nothing, and JS gets no reply.
		if("IDCardFront".equals(cardType)){// 身份证正面
			recIDCard("front",filePath);
		}
		else if("IDCardBack".equals(cardType)){// 身份证反面
			recIDCard("back",filePath);
		}
		else if("bankCard".equals(cardType)){// 银行卡读取
			readBankCard(context);
		}
		else if("words".equals(cardType)){// 通用文字识别
			accurateBasic(context);
		}
		else if("passport".equals(cardType)){// 护照
			readPassport(context);
		}
		else if("driverlisence".equals(cardType)){// 驾驶证
			readDriverLisence(context);
		}
		else if("platenumber".equals(cardType)){// 车牌号
			readPlateNum(context);
		}
		else if("webimage".equals(cardType)){// 含有背景的网络图片的文字识别
			readWebImage(context);
		}
	}

	/**
	 * 识别身份证
	 */
	private void recIDCard(String idCardSide, String filePath) {
		Log.i(TAG,"recIDCard-----idCardSide=====" + idCardSide);

		IDCardParams param = new IDCardParams();
		param.setImageFile(new File(filePath));
		// 设置身份证正反面
		param.setIdCardSide(idCardSide);
		// 设置方向检测
		param.setDetectDirection(false);
		// 设置图像参数压缩质量0-100
		param.setImageQuality(20);

		// The result and error callbacks both post to the handler, so the JS reply is made on the
		// main thread.
		OCR.getInstance(context.getApplicationContext()).recognizeIDCard(param, new OnResultListener<IDCardResult>() {
			@Override
			public void onResult(IDCardResult result) {
				// A null result posts nothing, so JS gets no reply.
				if (result != null) {
					Log.i(TAG,"result-----" + result);

					// 截取 toString 结果中第一个 "{" 之后的部分，拼成 JSON 字符串
					String[] sourceStrArray = result.toString().split("\\{");
					String resultString = sourceStrArray[1];
					if(resultString.startsWith(",")){
						resultString = "{" + resultString.substring(2);
					}
					else{
						resultString = "{" + resultString;
					}

					Message msg = handler.obtainMessage(MSG_RESULT);
					msg.obj = resultString;
					handler.sendMessage(msg);
				}
			}
			@Override
			public void onError(OCRError error) {
				JSONObject jsonObject = new JSONObject();
				jsonObject.put("errorMsg",error.getMessage());

				// Errors travel as a JSONObject with an errorMsg key. Successes carry a String.
				Message msg = handler.obtainMessage(MSG_RESULT_ERROR);
				msg.obj = jsonObject;
				handler.sendMessage(msg);

				Log.i(TAG,"error=======>" + error.getMessage());
			}
		});
	}

	/**
	 * 识别银行卡正面
	 */
	private void readBankCard(Context context) {
		// Reads the saved photo and forwards the result string unchanged. Only onResult is handled
		// here, so a failure inside RecognizeService sends nothing back to JS.
		RecognizeService.recBankCard(context, FileUtil.getSaveFile(context.getApplicationContext()).getAbsolutePath(),
				new RecognizeService.ServiceListener() {
					@Override
					public void onResult(String result) {
						Log.i(TAG,"readBankCard----" + result);

						invokeResult(result);
					}
				});
	}

	/**
	 * 通用文字识别
	 */
	private void generalBasic(Context context) {
		RecognizeService.recGeneralBasic(context, FileUtil.getSaveFile(context.getApplicationContext()).getAbsolutePath(),
				new RecognizeService.ServiceListener() {
					@Override
					public void onResult(String result) {
						Log.i(TAG,"generalBasic-----" + result);

						invokeResult(result);
					}
				});
	}

	/**
	 * 通用文字识别
	 */
	private void accurateBasic(Context context) {
		// Makes the same recGeneralBasic call as generalBasic. This is the method the "words" card
		// type reaches.
		RecognizeService.recGeneralBasic(context, FileUtil.getSaveFile(context.getApplicationContext()).getAbsolutePath(),
				new RecognizeService.ServiceListener() {
					@Override
					public void onResult(String result) {
						Log.i(TAG,"generalBasic-----" + result);

						invokeResult(result);
					}
				});
	}

	/**
	 * 护照识别
	 */
	private void readPassport(Context context) {
		RecognizeService.recPassport(context, FileUtil.getSaveFile(context.getApplicationContext()).getAbsolutePath(),
				new RecognizeService.ServiceListener() {
					@Override
					public void onResult(String result) {
						Log.i(TAG,"readPassport-----" + result);

						invokeResult(result);
					}
				});
	}

	/**
	 * 含有背景的网络图片的文字识别
	 */
	private void readWebImage(Context context) {
		RecognizeService.recWebimage(context, FileUtil.getSaveFile(context.getApplicationContext()).getAbsolutePath(),
				new RecognizeService.ServiceListener() {
					@Override
					public void onResult(String result) {
						Log.i(TAG,"readWebImage-----" + result);

						invokeResult(result);
					}
				});
	}

	/**
	 * 车牌号识别
	 */
	private void readPlateNum(Context context) {
		RecognizeService.recLicensePlate(context, FileUtil.getSaveFile(context.getApplicationContext()).getAbsolutePath(),
				new RecognizeService.ServiceListener() {
					@Override
					public void onResult(String result) {
						Log.i(TAG,"readPlateNum-----" + result);

						invokeResult(result);
					}
				});
	}

	/**
	 * 驾驶证识别
	 */
	private void readDriverLisence(Context context) {
		RecognizeService.recDrivingLicense(context, FileUtil.getSaveFile(context.getApplicationContext()).getAbsolutePath(),
				new RecognizeService.ServiceListener() {
					@Override
					public void onResult(String result) {
						Log.i(TAG,"readDriverLisence-----" + result);

						invokeResult(result);
					}
				});
	}

	/**
	 * Moves a recognizer's string result to the main-thread handler rather than calling the
	 * callback on the listener's thread.
	 */
	private void invokeResult(String result){
		Message msg = handler.obtainMessage(MSG_RESULT);
		msg.obj = result;
		handler.sendMessage(msg);
	}

	@Override
	public void onActivityDestroy() {
		Log.i(TAG,"onActivityDestroy=======>");

		super.onActivityDestroy();
	}

	/**
	 * Bound to the main looper, so starting the activity and invoking the JS callback both happen
	 * on the main thread, whichever thread posts the message.
	 */
	private Handler handler = new Handler(Looper.getMainLooper()){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				case MSG_START_CAMERA:
					startCamera((String)msg.obj);
					break;
				case MSG_RESULT:
				case MSG_RESULT_ERROR:
					Log.i(TAG,"MSG_RESULT=========>" + ZXBaiduOCRCallBack);

					Log.i(TAG,"MSG_RESULT====result=====>" + msg.obj);
					// invokeAndKeepAlive leaves the callback usable, so one JS callback can
					// receive several messages, for example a token error followed by a later
					// result.
					ZXBaiduOCRCallBack.invokeAndKeepAlive(msg.obj);
					break;
			}
		}
	};
}
