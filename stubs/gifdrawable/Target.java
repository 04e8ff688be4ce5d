// Stand-in for Glide's GIF frame target (GifFrameLoader.DelayTarget): a frame load the RequestManager clears.
package gifdrawable;

public interface Target {
}
