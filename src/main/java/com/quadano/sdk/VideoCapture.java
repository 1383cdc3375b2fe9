/*
 * Runs an Android camera and forwards each preview frame, with its size, to native code tagged
 * with the context value given to the constructor. Start opens the camera at the current index
 * and, under captureLock, runs tryStartCapture, which configures the preview through setupCamera,
 * queues three reusable frame buffers, registers this object as preview callback and starts the
 * preview. onPreviewFrame forwards data only while isCaptureRunning is set; Stop clears that flag
 * under previewBufferLock before releasing the camera. SwitchCamera reopens the camera when
 * capture is running.
 */
package com.quadano.sdk;

import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

@SuppressWarnings("unused")
public class VideoCapture implements Camera.PreviewCallback,Camera.ErrorCallback
{
	private final static String TAG  = "JVideoEngine_Cap";

	/**
	 * Index passed to Camera.open; SetCameraID keeps it below the camera count counted in the
	 * constructor.
	 */
	private int mCamearIndex = 0;
	private int mNumberOfCameras = 0;
	
	private SurfaceHolder mSurfaceHolder=null;

	private boolean mIsStarted = false;

	/**
	 * Guards isCaptureRunning and expectedFrameSize, which the camera callback thread reads while
	 * Stop and tryStartCapture write them.
	 */
	public ReentrantLock previewBufferLock = new ReentrantLock();
	
	/**
	 * Native handle passed back unchanged on every native call.
	 */
	private long context_;
	// True while capturing. 
    private boolean isCaptureRunning;
    private boolean isCaptureStarted;
    private Camera mCamera;

    // True if this class owns the preview video buffers.
    private boolean ownsBuffers;
    // Preview buffers.
    private static int numCaptureBuffers = 3;
    
    // Camera preview size
    private int mCapWidth = 320;
    private int mCapHeight = 240;

    /**
     * Byte size of each queued buffer; onPreviewFrame only logs a mismatch and still forwards the
     * frame.
     */
    private int expectedFrameSize;

    /**
     * Looked up by reflection; if the lookup failed it stays null, and each later invoke fails and
     * is only logged.
     */
    private Method mPCWB;
    private Method mAcb;
    /**
     * Held by Start around tryStartCapture.
     */
    private ReentrantLock captureLock = new ReentrantLock();
	/**
	 * Requested preview size; setupCamera passes it to getFixedSize, so the camera may use a
	 * different one.
	 */
	private int mWidth ;
	private int mHeight;
	private int mFrameRate = 15;
	private int mRotationMode = 0;
    
    public void SetSurfaceHolder(SurfaceHolder surfaceHolder)
    {

		Log.i(TAG, "SetSurfaceHolder"+surfaceHolder);
    	this.mSurfaceHolder=surfaceHolder;
    }
    
    /**
     * Wraps by the camera count: with two cameras, nID 3 selects index 1. Takes effect at the next
     * Camera.open.
     */
    public void SetCameraID(int nID) {
		if (mCamearIndex != nID) {
			this.mCamearIndex =(nID)%mNumberOfCameras;
	    }
    }
    
	/**
	 * The camera index is fixed when the camera opens, so a running capture is stopped and
	 * restarted to use the new index.
	 */
	public void SwitchCamera(int nID) 
	{
		if(this.mCamearIndex!=nID)
		{
			if(mIsStarted)
			{
				SetCameraID(nID);
				Stop();
				Start();
			}
			else
				SetCameraID(nID);
		    
		}
	}
    
    /**
     * Only stored; a running capture keeps its size until setupCamera runs again.
     */
    public void SetVideoCaptureSize(int nWidth, int nHeight,int nRotationMode) 
	{
			Log.i(TAG, "SetVideoCaptureSize Width:"+nWidth +"Height:"+nHeight);
			this.mWidth=nWidth;
			this.mHeight=nHeight;
			this.mRotationMode=nRotationMode;
		
	}
	
	/**
	 * Applied by setupCamera through setPreviewFrameRate at the next start.
	 */
	public void SetFrameRate(int frame_rate) 
	{
		this.mFrameRate=frame_rate;
	}
	public VideoCapture(int nId,long context)
	{
		super();
		
		Log.i(TAG, "VideoCapture: ID" +nId);
		this.mWidth =320;
		this.mHeight=240;
		mCamearIndex = nId;
		context_ = context;
		// Counted once here; SetCameraID uses this count for wrapping.
		mNumberOfCameras = Camera.getNumberOfCameras();
	    
	    initForACB(); 
        initForPCWB();
		
	}
	public static int GetNumberOfCameras()
	{
        return Camera.getNumberOfCameras();
	}
	
	private void initForPCWB() {
        // check that the setPreviewCallbackWithBuffer method exists
        try {
            mPCWB =  Class.forName("android.hardware.Camera").getMethod("setPreviewCallbackWithBuffer", Camera.PreviewCallback.class);
        } catch (Exception e) {
            Log.e(TAG, "Problem setting up for setPreviewCallbackWithBuffer: " + e.toString());
        }
    }
	
	private void initForACB() 
	{
		try 
		{
			mAcb = Class.forName("android.hardware.Camera").getMethod("addCallbackBuffer", byte[].class);
		} 
		catch (Exception e)
		{
			Log.e(TAG, "Problem setting up for addCallbackBuffer: " + e.toString());
		}
	}
	private void setPreviewCallbackWithBuffer()
	{
		Log.i(TAG, "setPreviewCallbackWithBuffer");
        try {
            // unlike addCallbackBuffer, we can just call setPreviewCallbackWithBuffer every time
            mPCWB.invoke(mCamera, this);  
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
    }
	
	private void clearPreviewCallbackWithBuffer() {
        try {
            mPCWB.invoke(mCamera, new Object[] { null });    // this clears the callback buffer, and therefore the preview callback too
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
    }
	
	//NEW USED
	public boolean Start()
	{
		// Refuses a second open, so Stop must run before Start again.
		if (mCamera != null){
			Log.e(TAG, "[VideoCapture] startCam reopened");
			return false;
		}
		try {
			// A failed open is only printed, leaving mCamera null so the method returns false
			// below.
			mCamera= Camera.open(mCamearIndex);
		} catch (Exception e){
			e.printStackTrace();
		}
		if (mCamera != null) {
			
			this.captureLock.lock();
			int result;
			try {
				// Must be set before tryStartCapture, which otherwise returns 0 without starting
				// anything.
				this.isCaptureStarted = true;
				result=this.tryStartCapture();
			} catch (RuntimeException e) {
				// Releasing here lets a later Start open the camera again.
				mCamera.release();
				mCamera = null;
				e.printStackTrace();
				return false;
			} finally {
				this.captureLock.unlock();
			}
			Log.i(TAG, "tryStartCapture:"+result);
			
			mIsStarted =true;
			return true;
		}
		return false;
		
	} 
	//old used
	public boolean start(SurfaceHolder holder,int nIndex,int w,int h)
	{
		if (mCamera != null){
			Log.e(TAG, "[VideoCapture] startCam reopened");
			return false;
		}
		this.mWidth = w;
		this.mHeight = h;
		Log.d(TAG, "[VideoCapture]   startCam nIndex="+nIndex);
		try {
			mCamera= Camera.open(nIndex);
		} catch (Exception e){
			e.printStackTrace();
		}
		if (mCamera != null) {
			
			try {
				setupCamera();
				mCamera.setPreviewDisplay(holder);
				mCamera.startPreview();
			} catch (Exception e) {
				mCamera.release();
				mCamera = null;
				e.printStackTrace();
				return false;
			}
			
			mCamera.setErrorCallback(this);
			setPreviewCallbackWithBuffer();
			return true;
		}
		return false;
		
	} 
	/**
	 * Needs an open camera. Sets frame rate and a supported preview size, then reads back the size
	 * the camera really uses into mCapWidth and mCapHeight and reports it to native code.
	 */
	private void setupCamera()
	{
		Log.i(TAG, "setupCamera() mWidth:"+mWidth+" mHeight:"+mHeight+" mRotationMode:"+mRotationMode);
			
		Camera.Parameters parameters = mCamera.getParameters();

		int minValue=parameters.getMinExposureCompensation();
		int maxValue=	parameters.getMaxExposureCompensation();
		Log.d(TAG, "[VideoCapture] ExposureCompensation: "+minValue+"<-->"+maxValue);
    	
		parameters.setPreviewFrameRate(mFrameRate);
		List<int[]> range = parameters.getSupportedPreviewFpsRange();
		Log.d(TAG, "range:"+range.size());
		for(int j =0;j<range.size();j++)
		{
			int[] r = range.get(j);
			for(int k = 0;k<r.length;k++)
			{
				Log.d(TAG, TAG+r[k]);
			}
		}

    	List<Camera.Size> sps =parameters.getSupportedPreviewSizes();
    	for(Camera.Size size:sps)
    	{
    	}
    	
    	Camera.Size pre_size=this.getFixedSize(parameters, mWidth, mHeight);
    	
    	parameters.setPreviewSize(pre_size.width, pre_size.height);
    	mCamera.setParameters(parameters);
		// Rotates only the on-screen preview; Android leaves the bytes passed to onPreviewFrame
		// unrotated.
		mCamera.setDisplayOrientation(90);
		try{
			Camera.Size sz =mCamera.getParameters().getPreviewSize();//get preview size

			Log.d("AVLIB", "[mfwCameraAndroid] getPreviewSize: "+sz.width+"<-->"+sz.height);
			// These readback values size the buffers queued in tryStartCapture.
			this.mCapWidth = sz.width;
			this.mCapHeight = sz.height;
			onPreviewSize(context_,sz.width,sz.height);
		}catch (Exception e)
		{
			Log.d("AVLIB", "[CloudVideoCapture]   setupCamera Exception");
			e.printStackTrace();
		}

		
	}
//	NEW USED
	public void Stop()
	{
		try {
			if (mCamera != null) 
			{
				previewBufferLock.lock();
				isCaptureRunning=false;
				previewBufferLock.unlock();
				
				mCamera.setErrorCallback(null);
				mCamera.stopPreview();
				this.clearPreviewCallbackWithBuffer();
				mCamera.setPreviewDisplay(null);
				mCamera.release();
				mCamera = null;
				mIsStarted =false;
			}
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
	}
	

	public void addCallbackBuffer(byte[] b) {
        try {
            mAcb.invoke(mCamera, b);
        } catch (Exception e) {
            Log.e(TAG, "invoking addCallbackBuffer failed: " + e.toString());
        }
    }

	//NEW USED
	@Override
	public void onPreviewFrame(byte[] data, Camera camera) 
	{
		Camera.Size previewSize =camera.getParameters().getPreviewSize();
		previewBufferLock.lock();
		if(isCaptureRunning)
		{ 
			if (data.length != expectedFrameSize) 
			{
				Log.i(TAG, "" +
						"data.length:"+data.length);
				
	        }
			
			onCaptureVideoFrame(context_, data,previewSize.width,previewSize.height,data.length);
			if (ownsBuffers){
				camera.addCallbackBuffer(data);
			}
		}
		previewBufferLock.unlock();
	}
	

	/**
	 * Only logs; the camera stays open.
	 */
	@Override
	public void onError(int errorCode, Camera camera) 
	{
		Log.e(TAG, "ErrorCode:"+errorCode);
	}
	/**
	 * An exact match wins; otherwise the last listed size fitting inside the request; otherwise
	 * the last size no larger than its predecessor. Example: request 640x480 with sizes 1280x720,
	 * 352x288, 176x144 yields 176x144, since both smaller sizes fit and the later one is kept.
	 */
	private Camera.Size getFixedSize(Camera.Parameters parameters,int nWidth,int nHeight)
	{
		List<Camera.Size> spSizes =parameters.getSupportedPreviewSizes();
		
		Camera.Size retSz1,retSz2;	
		retSz1=null;
		retSz2=null;
		for(Camera.Size size:spSizes)
		{
			if(size.width==nWidth&&size.height==nHeight)
				return size;
			if(size.width<=nWidth&&size.height<=nHeight)
				retSz1=size;
			if(retSz2==null)
			{
				retSz2=size;
				continue;
			}
			if(size.width<=retSz2.width&&size.height<=retSz2.height)
				retSz2=size;	
		}
		if(retSz1!=null)
			return retSz1;
		return retSz2;
	}
	
	/**
	 * Returns -1 with no camera and 0 otherwise, including the no-op case where capture already
	 * runs or Start has not requested it.
	 */
	int tryStartCapture() 
    {
        if (mCamera == null) {
            Log.e(TAG, "Camera not initialized");

            return -1;
        }

        if (isCaptureRunning || !isCaptureStarted) {
            return 0;
        }
        setupCamera();

        // Size for width*height*3/2 bytes per frame; at 320x240 each buffer holds 115200 bytes.
        int bufSize = mCapWidth * mCapHeight * 3 / 2;
        for (int i = 0; i < numCaptureBuffers; i++) {
            byte[] buffer = new byte[bufSize];
            mCamera.addCallbackBuffer(buffer);
        }

        try {
            mCamera.setPreviewDisplay(mSurfaceHolder);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Buffers are queued and the callback registered before startPreview so the first frames
        // have somewhere to land.
        setPreviewCallbackWithBuffer();
        ownsBuffers = true;
        
        mCamera.startPreview();
        previewBufferLock.lock();
        expectedFrameSize = bufSize;
        isCaptureRunning = true;
        previewBufferLock.unlock();

        return 0;
    }

	/**
	 * Receives context_, the frame bytes, the camera's current preview width and height, and the
	 * byte length.
	 */
	protected native void onCaptureVideoFrame(long context,byte[] RawImage,int width,int height,int len);
	protected native void onPreviewSize(long context,int width,int height);
	protected native void setCameraCount(int nCont);
	
}
