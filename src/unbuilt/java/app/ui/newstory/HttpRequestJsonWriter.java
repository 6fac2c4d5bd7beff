/*
 * Writes a request as a "params" object into a caller-supplied JsonWriter. Inside it go a
 * "firstline" object with uri and verb, then whatever yc.h_2.e writes for the headers, then an
 * optional Base64 body.
 */
package app.ui.newstory;

import android.util.Base64;
import android.util.JsonWriter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;

/**
 * HttpRequest - The JSON representation of an HTTP request.
 */
public final class HttpRequestJsonWriter implements yc.g_2 {

   @Nullable
   public final Object uri;
   @Nullable
   public final Object headers;
   @Nullable
   public final Object body;
   @Nullable
   public final Object verb;
   public HttpRequestJsonWriter(@Nullable Object uri, @Nullable Object verb, @Nullable Object headers, @Nullable Object body) {
      this.uri = uri;
      this.verb = verb;
      this.headers = headers;
      this.body = body;
   }
   @Override
   public void a(@NonNull JsonWriter writer) {
      try {
         // Begins with name, so the writer must already be inside an open object.
         writer.name("params").beginObject();
         {
            writer.name("firstline").beginObject();
            {
               // uri and verb must be Strings or null, or the cast throws ClassCastException,
               // which the catch rethrows unchanged.
               writer.name("uri").value((String) uri);
               writer.name("verb").value((String) verb);
            }
            writer.endObject();
            yc.h_2.e(writer, (Map) headers);
            // A null body leaves the "body" key out entirely. A byte[] is encoded with DEFAULT
            // flags, which wrap long output with line breaks.
            if (body != null) {
               writer.name("body").value(Base64.encodeToString((byte[]) body, Base64.DEFAULT));
            }
         }
         writer.endObject();
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // rethrows the writer's checked exceptions without declaring them
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
