/*
 * Renders three-plane YUV frames with OpenGL ES 2.0. drawYuvFrame stores the plane arrays and the
 * size and asks the view for a redraw. onDrawFrame, on the GL thread, uploads each plane as a
 * texture with one byte per texel and draws a full-screen quad whose shader turns YUV into RGB.
 * The frame setters and onDrawFrame share the object's lock, so a draw never pairs the planes of
 * one frame with the size of another.
 */
package com.welbefen.ffmpeg;

import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/** Draws YUV420p frames (three planes) on a GL surface with a YUV-to-RGB shader. */
public class YuvRenderer implements GLSurfaceView.Renderer {
    private static final String VERTEX = "attribute vec4 aPos; attribute vec2 aTex; varying vec2 vTex;"
            + "void main(){ gl_Position = aPos; vTex = aTex; }";
    /**
     * Each plane's byte arrives in .r scaled to 0..1. Subtracting 0.5 centres U and V around zero
     * before the colour factors are applied.
     */
    private static final String FRAGMENT = "precision mediump float; varying vec2 vTex;"
            + "uniform sampler2D tY; uniform sampler2D tU; uniform sampler2D tV;"
            + "void main(){ float y = texture2D(tY, vTex).r; float u = texture2D(tU, vTex).r - 0.5;"
            + " float v = texture2D(tV, vTex).r - 0.5;"
            + " gl_FragColor = vec4(y + 1.402 * v, y - 0.344 * u - 0.714 * v, y + 1.772 * u, 1.0); }";
    /**
     * Four vertices, each x, y, s, t. The corners at y = -1 get t = 1, so the first row of the
     * frame shows at the top of the screen.
     */
    private static final float[] QUAD = {-1f, -1f, 0f, 1f, 1f, -1f, 1f, 1f, -1f, 1f, 0f, 0f, 1f, 1f, 1f, 0f};

    private final GLSurfaceView view;
    private final int viewWidth;
    private final int viewHeight;
    private final FloatBuffer quad;
    private int program;
    private final int[] textures = new int[3];
    private ByteBuffer y, u, v;
    private int frameWidth, frameHeight;

    public YuvRenderer(Object owner, GLSurfaceView view, int viewWidth, int viewHeight) {
        this.view = view;
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
        quad = ByteBuffer.allocateDirect(QUAD.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        quad.put(QUAD).position(0);
    }

    /** A frame already uploaded elsewhere: only asks for a redraw at its size. */
    public synchronized void drawFrame(int width, int height) {
        frameWidth = width;
        frameHeight = height;
        view.requestRender();
    }

    public synchronized void drawYuvFrame(byte[] yPlane, byte[] uPlane, byte[] vPlane, int width, int height) {
        if (yPlane == null || uPlane == null || vPlane == null || width <= 0 || height <= 0) {
            return;
        }
        // wrap keeps the caller's arrays rather than copying them, so their contents at draw time
        // are what gets shown.
        y = ByteBuffer.wrap(yPlane);
        u = ByteBuffer.wrap(uPlane);
        v = ByteBuffer.wrap(vPlane);
        frameWidth = width;
        frameHeight = height;
        view.requestRender();
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, shader(GLES20.GL_VERTEX_SHADER, VERTEX));
        GLES20.glAttachShader(program, shader(GLES20.GL_FRAGMENT_SHADER, FRAGMENT));
        GLES20.glLinkProgram(program);
        GLES20.glGenTextures(3, textures, 0);
        for (int t : textures) {
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, t);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        }
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        // Falls back to the size given at construction when the surface reports zero.
        GLES20.glViewport(0, 0, width > 0 ? width : viewWidth, height > 0 ? height : viewHeight);
    }

    @Override
    public synchronized void onDrawFrame(GL10 gl) {
        GLES20.glClearColor(0f, 0f, 0f, 1f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        // Until drawYuvFrame has supplied planes, the view only shows black; drawFrame alone sets
        // no planes.
        if (y == null) {
            return;
        }
        GLES20.glUseProgram(program);
        upload(0, y, frameWidth, frameHeight, "tY");
        // The chroma planes are half size in each direction: a 640x480 frame uploads 320x240 U and
        // V textures, and odd sizes round down.
        upload(1, u, frameWidth / 2, frameHeight / 2, "tU");
        upload(2, v, frameWidth / 2, frameHeight / 2, "tV");
        int pos = GLES20.glGetAttribLocation(program, "aPos");
        int tex = GLES20.glGetAttribLocation(program, "aTex");
        quad.position(0);
        // A stride of 16 bytes is the four floats of one vertex. The position read starts at float
        // 0, and the texture coordinate read, after position(2), starts at float 2.
        GLES20.glVertexAttribPointer(pos, 2, GLES20.GL_FLOAT, false, 16, quad);
        GLES20.glEnableVertexAttribArray(pos);
        quad.position(2);
        GLES20.glVertexAttribPointer(tex, 2, GLES20.GL_FLOAT, false, 16, quad);
        GLES20.glEnableVertexAttribArray(tex);
        // A four-vertex strip covers the whole viewport with two triangles.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
    }

    private void upload(int unit, ByteBuffer plane, int w, int h, String name) {
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + unit);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[unit]);
        plane.position(0);
        // GL_LUMINANCE stores one byte per texel, matching one plane sample per byte.
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_LUMINANCE, w, h, 0, GLES20.GL_LUMINANCE,
                GLES20.GL_UNSIGNED_BYTE, plane);
        // Points the sampler named by name at the texture unit just filled.
        GLES20.glUniform1i(GLES20.glGetUniformLocation(program, name), unit);
    }

    private static int shader(int type, String source) {
        int s = GLES20.glCreateShader(type);
        GLES20.glShaderSource(s, source);
        GLES20.glCompileShader(s);
        return s;
    }
}
