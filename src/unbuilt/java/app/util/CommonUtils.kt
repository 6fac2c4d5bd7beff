/*
 * Gathers static helpers used across the app: theme and color resolution, date arithmetic,
 * array-range utilities, copying bytes out of a chain of buffer heads, dialog custom views,
 * scope-string normalization, coroutine flow operators and scheduling of a background upload job.
 * The companion functions share no state with one another except the per-thread XYZ buffer that
 * isColorLight reuses. The instance side implements several interfaces, and the constructor's kind
 * decides which branch zza takes. The flow helpers stop a collection early by catching an Ok.a_2
 * that carries their own collector; any other Ok.a_2 is rethrown so that other collectors still
 * stop as they expect.
 */
package app.util

import J4.p_2
import J4.w_2

import K4.B_2
import K4.Q_2

import T4.o_2

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.RecyclerView
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType

import app.analytics.Analytics
import app.articles.DefaultSectionListController
import app.articles.SectionListController
import app.sections.SectionListBinder

import com.afollestad.materialdialogs.internal.message.DialogContentLayout
import com.datadog.android.core.internal.data.upload.UploadWorker
import com.datadog.android.core.internal.system.SystemInfo
import com.datadog.android.v2.api.InternalLogger
import com.google.android.gms.internal.ads.A5_2
import com.google.android.gms.internal.atv_ads_framework.d0_2
import com.google.android.gms.internal.measurement.i5_2
import com.google.android.gms.internal.measurement.r6_2

import java.io.EOFException
import java.io.Serializable
import java.nio.ByteBuffer
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit

import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref
import kotlin.math.min
import kotlin.math.pow

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.channels.BufferOverflow

import org.joda.time.DateTime
import org.joda.time.Period
import org.joda.time.PeriodType
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

import analytics.runtime.F_2
import analytics.runtime.y0_2

/**
 * kind is read only by zza, where 23 and 24 pick their own branches and any other value falls
 * through to i5_2's G0.
 */
class CommonUtils(@JvmField val kind: Int) : d0_2, pa.k_2, F_2, SectionListBinder
{
  companion object
  {
    const val DEFAULT_INDEX = 0
    const val DEFAULT_FLAGS = 0
    @JvmField
    var cachedConfig: I0.C_2? = null
    @JvmField
    var mSharedCache: K0.a_2? = null
    @JvmField
    var cachedState: I0.G_2? = null

    @JvmStatic
    public fun isDarkTheme(context: Context): Boolean {
      // Any mode other than UI_MODE_NIGHT_NO counts as dark, so UI_MODE_NIGHT_UNDEFINED also
      // returns true.
      return (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) != Configuration.UI_MODE_NIGHT_NO
    }
    @JvmStatic
    fun getAccentColor(context: Context):Int {
      //set color hex for dark and light mode
      return Color.parseColor(if (isDarkTheme(context)) "#A2C3F5" else "#37609c")
    }

    // Returns true only when Q_2.c(context) returns without throwing; every Exception it raises
    // becomes false.
    @JvmStatic
    fun isWorkManagerAvailable(context: Context): Boolean {
      return try {
        Q_2.c(context)
        true
      } catch (e: Exception) {
        false
      }
    }
    // An empty or null applicationId falls back to y0_2.a(context) as the package that
    // getIdentifier searches; the result is null both when no such string resource exists (id 0)
    // and when reading it throws NotFoundException.
    @JvmStatic
    fun getGoogleAppId(context: Context, applicationId: String?): String? {
      Tc.g_2.h(context)

      val resources = context.resources

      val appId = if (TextUtils.isEmpty(applicationId)) y0_2.a(context) else applicationId

      val resourceId = resources.getIdentifier(
        "google_app_id",
        "string",
        appId
      )
      return if (resourceId != 0) {
        try {
          resources.getString(resourceId)
        } catch (e: Resources.NotFoundException) {
          null
        }
      } else {
        null
      }
    }

    // A theme value that points at a resource (non-zero resourceId) is resolved through getColor;
    // otherwise its raw data is taken as the color, and a missing value yields fallback.
    @JvmStatic
    fun resolveThemeColor(context: Context, att: Int, fallback: Int): Int {
      val value = Wd.b.a(context, att)
      return if (value != null) {
        if (value.resourceId != 0) {
          context.getColor(value.resourceId)
        } else {
          value.data
        }
      } else {
        fallback
      }
    }

    // Works like resolveThemeColor but has no fallback, and it passes the view's class name along
    // with the attribute lookup.
    @JvmStatic
    fun resolveViewColor(targetView: View, resid: Int): Int {
      val context = targetView.context
      val themeColor = Wd.b.c(resid, targetView.context, targetView.javaClass.canonicalName)
      return if (themeColor.resourceId != 0) context.getColor(themeColor.resourceId) else themeColor.data
    }

    // Returns 0 for an empty string and for any parse failure. A date in the future gives a
    // negative count, and a date exactly sixty days back gives 60.
    @JvmStatic
    fun daysSinceDate(dateString: String): Int {
      var days = 0
      if (dateString.isNotEmpty()) {
        try {
          // This string is parsed with the same yyyy-MM-dd pattern, so any other shape lands in
          // the catch and the method returns 0; parsing it back also drops the time of day from
          // the current moment.
          val currentDateTimeString = dm.f_2.o.c(DateTime())
          val dtf: DateTimeFormatter = DateTimeFormat.forPattern("yyyy-MM-dd")
          val dateTime: DateTime = dtf.parseDateTime(dateString)
          val currentTime: DateTime = dtf.parseDateTime(currentDateTimeString)
          // A days-only period keeps the whole span in days (and weeks stays 0), so a gap of a
          // month or more is counted in full.
          val period = Period(dateTime, currentTime, PeriodType.days())
          days = period.getDays() + 7 * period.getWeeks()
        } catch (e: java.lang.Exception) {
          return 0
        }
      }
      return days
    }
    // Treats the two arrays as parallel keys and values and scans only up to the shorter length. A
    // null key matches a null entry, and when keys repeat the first match wins; with no match the
    // result is null.
    @JvmStatic
    fun findMappedValue(key: String?, mapKeys: Array<String?>, mapValues: Array<String?>): String? {
      val n = min(mapKeys.size, mapValues.size)
      for (i in 0 until n) {
        val k = mapKeys[i]
        if (key == null && k == null || key != null && key == k) {
          return mapValues[i]
        }
      }
      return null
    }
    @JvmStatic
    fun joinWithUnderscore(firstPath:String , secondPath: String?):String {
      return if (secondPath != null) {
        firstPath + '_' + secondPath
      } else {
        firstPath
      }
    }

    // Copies into bytes starting at index start, treating end as the number of bytes to copy, and
    // returns how many were copied. For example, with end 10, a first head holding 4 readable
    // bytes and a second holding 20, it copies 4 and then 6 and returns 10.
    @JvmStatic
    @Throws(EOFException::class)
    fun readBytesFromSource(
      source: Aj.g_2,
      bytes: ByteArray,
      start: Int,
      end: Int
    ): Int {
      val requestLimit = end.toLong()
      var remaining = end
      var offset = start

      // If no head is available, nothing is copied and the result is end minus end, which is 0.
      Bj.c_2.b(source, 1)?.let {
        var current = it
        // The current head is released unless fetching the next one failed or ended the input.
        var release = true
        try {
          do {
            // A head's readable span is its c minus its b_4, capped by what is still wanted.
            val size = minOf(remaining, current.c - current.b_4)
            Aj.e_2.r(
              current,
              bytes,
              offset,
              size
            )
            remaining -= size
            offset += size
            // Breaking here leaves release true, so the head the last bytes came from is released
            // in the finally block.
            if (remaining <= 0) break
            release = false
            current = Bj.c_2.c(source, current) ?: break
            release = true
          } while (true)
        } finally {
          if (release) Bj.c_2.a(source, current)
        }
      }
      return requestLimit.toInt() - remaining
    }

    @JvmStatic
    fun byteChannelOf(content: ByteArray): io.ktor.utils.io.a_2 {
      // ByteBuffer.wrap shares the array instead of copying it, so later writes to content show up
      // in the channel.
      val buffer = ByteBuffer.wrap(content, 0, content.size)
      return io.ktor.utils.io.a_2(buffer)
    }

    // Nulls slots from fromIndex inclusive to toIndex exclusive; it does nothing when fromIndex >=
    // toIndex and throws when the range leaves the array.
    @JvmStatic
    fun clearRange(fromIndex: Int, toIndex: Int, array: Array<Any?>) {
      for (j in fromIndex until toIndex) {
        array[j] = null
      }
    }

    @JvmStatic
    fun withAlphaScaled(color: Int, alpha: Int): Int {
      // Multiplies the color's own alpha by alpha/255 using integer division, so an alpha of 200
      // scaled by 128 becomes 25600/255 = 100.
      return R1.a_2.d(color, Color.alpha(color) * alpha / 255)
    }

    // The capacity guess allows about three characters per element plus the brackets. An element
    // that is the collection itself is printed as a placeholder, which avoids endless recursion
    // through its toString.
    @JvmStatic
    fun rangeToString(array: Array<Any?>, offset: Int, length: Int, collection: mk.f_2<*>): String {
      val buffer = StringBuilder(2 + length * 3)
      buffer.append("[")
      for (j in 0 until length) {
        if (j > 0) {
          buffer.append(", ")
        }
        val element = array[offset + j]
        if (element === collection) {
          buffer.append("(this Collection)")
        } else {
          buffer.append(element)
        }
      }
      buffer.append("]")
      return buffer.toString()
    }
    @JvmStatic
    fun rangeEquals(array: Array<Any?>, offset: Int, length: Int, list: List<*>): Boolean {
      // A length that differs from the list size fails at once; otherwise elements are compared
      // pairwise with equals.
      if (length == list.size) {
        for (j in 0 until length) {
          if (array[offset + j] != list[j]) {
            return false
          }
        }
        return true
      } else {
        return false
      }
    }

    @JvmStatic
    fun setCustomView(
      dialog: V8.d_2,
      customView: Int?
    ) {
      // Stores false under this key before the view is attached.
      dialog.a.put(
        "md.custom_view_no_vertical_padding",
        false
      )
      val contentLayout: DialogContentLayout = dialog.V.contentLayout
      // A second call on the same dialog throws IllegalStateException, and a null layout id fails
      // at the !! below.
      check(contentLayout.customView == null) { "Custom view already set." }

      // Inflating with attachToRoot false returns the inflated view itself, which is then added to
      // the layout explicitly.
      contentLayout.customView = LayoutInflater.from(contentLayout.context)
        .inflate(customView!!, contentLayout, false)
      contentLayout.addView(
        contentLayout.customView
      )

      contentLayout.customView ?: throw NullPointerException()
    }
    @JvmStatic
    fun normalizeScopes(scope: String): String {
      // Splitting on single spaces keeps empty tokens from doubled spaces, and those tokens come
      // back out when the list is joined.
      val scopeList = scope.split(" ")
        .map { scope ->
          scope.lowercase(Locale.ROOT)
        }

      val hasOpenIdScope = scopeList.contains("openid")

      // "Profile Email" becomes "profile email openid"; when openid is already present, the
      // original string is returned with its case unchanged.
      return if (!hasOpenIdScope) {
        (scopeList + "openid")
          .joinToString(" ")
          .trim()
      } else {
        scope
      }
    }

    @JvmStatic
    fun createSharedFlow(
      upstream: Nk.N_2,
      scope: Pk.d_2,
      started: Nk.Y_2,
      initialValue: Float?
    ): Nk.M_2<*> {
      val config = Nk.U_2(upstream, pk.j_2.a)
      val state = Nk.b0_2.a(initialValue)
      // The start mode is DEFAULT only when started equals Nk.V_2.a; every other strategy starts
      // UNDISPATCHED.
      val start = if (started == Nk.V_2.a)
        CoroutineStart.DEFAULT else CoroutineStart.UNDISPATCHED
      val sharing = Nk.F_2(started, config.a, state, initialValue, null)
      return Nk.M_2(state, Kk.f_2.b(scope,
        config.b, start, sharing))
    }

    @JvmStatic
    suspend fun firstMatchingOrNull(
      flow: Nk.h_2,
      predicate: yk.p_2
    ): Any? {
      // The reference starts as null, so when nothing matches the result is null, and a matched
      // null element looks the same.
      val firstMatchingElement = Ref.ObjectRef<Any?>()
      val collector = Nk.D_2(predicate, firstMatchingElement)
      try {
        flow.b(collector)
      } catch (e: Ok.a_2) {
        if (e.a !== collector) throw e
        Cl.c_2.j(coroutineContext)
      }
      return firstMatchingElement.element
    }

    @JvmStatic
    suspend fun firstMatching(
      flow: Nk.h_2,
      predicate: yk.p_2
    ): Any? {
      val firstMatchingElement = Ref.ObjectRef<Any?>()
      // The Ok.s_2.a sentinel tells "no element seen" apart from a null element, so a null match
      // is returned instead of throwing.
      firstMatchingElement.element = Ok.s_2.a
      val collector = Nk.A_2(predicate, firstMatchingElement)
      try {
        flow.b(collector)
      } catch (e: Ok.a_2) {
        if (e.a !== collector) throw e
        Cl.c_2.j(coroutineContext)
      }
      if (firstMatchingElement.element === Ok.s_2.a) {
        throw NoSuchElementException("Expected at least one element matching the predicate")
      }
      return firstMatchingElement.element
    }

    @JvmStatic
    suspend fun firstElement(
      flow: Nk.h_2
    ): Any? {
      // Works like firstMatching but keeps the first element with no predicate.
      val firstMatchingElement = Ref.ObjectRef<Any?>()
      firstMatchingElement.element = Ok.s_2.a
      val collector = Nk.z_2(firstMatchingElement)
      try {
        flow.b(collector)
      } catch (e: Ok.a_2) {
        if (e.a !== collector) throw e
        Cl.c_2.j(coroutineContext)
      }
      if (firstMatchingElement.element === Ok.s_2.a) {
        throw NoSuchElementException("Expected at least one element")
      }
      return firstMatchingElement.element
    }
    @JvmStatic
    suspend fun collectAsyncSafely(
      flow: Nk.h_2,
      action: yk.p_2) {
      // The inner flow is built with capacity -2, and the outer buffer call then asks for capacity
      // 0 with SUSPEND.
      buffer(Ok.k_2(Nk.x_2(action, null),
        flow, pk.j_2.a, -2, BufferOverflow.SUSPEND
      ), 0)
        .b(Ok.r_2.a)
    }
    // Returns null when the flow completes normally. If it fails with an error that did not come
    // from downstream and is not the job's cancellation cause, that error is returned instead of
    // being thrown.
    @JvmStatic
    suspend fun collectFirstSafely(flow: Nk.h_2,
                                   collector: Nk.i_2) : Serializable?
    {
      val ret = Ref.ObjectRef<Any?>()
      try {
        flow.b(Nk.r_2(collector, ret))
      } catch (e: Throwable) {
        // ret holds a failure recorded by the Nk.r_2 collector; when the caught error is that same
        // object, it is rethrown unchanged.
        val downstreamError = ret.element as Throwable?
        if (downstreamError == null || downstreamError != e) {
          val job = coroutineContext.j1(Kk.r0_2.b.a)
          val cancellation = if (job != null && job.isCancelled) job.V() else null
          if (cancellation == null || cancellation != e) {
            if (downstreamError == null) {
              return e
            }
            // On cancellation the downstream failure is thrown and the cancellation is passed
            // along with it through H0.d_2.b; any other caught error is thrown with the downstream
            // failure passed to H0.d_2.b instead.
            if (e is CancellationException) {
              H0.d_2.b(downstreamError, e)
              throw downstreamError
            }
            H0.d_2.b(e, downstreamError)
            throw e
          }
        }
        throw e
      }
      return null
    }

    @JvmStatic
    fun toSharedFlow(flow: Nk.h_2): Nk.h_2
    {
      // Flows that are already Nk.Z_2 or Nk.g_2 are returned as they are, so repeated calls never
      // wrap a flow twice.
      return if (flow is Nk.Z_2)
                flow else (if (flow is Nk.g_2<*>)
                            flow else Nk.g_2(flow))
    }

    @JvmStatic
    fun buffer(flow: Nk.h_2,
               capacity: Int) : Nk.h_2
    {
      var internalCapacity = capacity
      var onBufferOverflow = BufferOverflow.SUSPEND
      // Valid capacities are zero or more, -1 or -2; for example -3 throws. A capacity of -1
      // becomes capacity 0 with DROP_OLDEST.
      if(internalCapacity < 0
          && internalCapacity != -2 &&
          internalCapacity != -1)
      {
        throw IllegalArgumentException(
          "Buffer size should be non-negative, BUFFERED, or CONFLATED, but was $capacity"
        )
      } else if(internalCapacity == -1){
        onBufferOverflow = BufferOverflow.DROP_OLDEST
        internalCapacity = 0
      }

      // An Ok.p_2 is rebuilt through its own a_2.a with the new settings; any other flow is
      // wrapped in a new Ok.j_2.
      if(flow  is  Ok.p_2){
        return  Ok.p_2.a_2.a(flow, null, internalCapacity, onBufferOverflow, 1)
      }
      return Ok.j_2(flow, null, internalCapacity, onBufferOverflow, 2)
    }
    @JvmStatic
    fun flowOnContext(flow: Nk.N_2, ctx: Kk.D_2): Nk.h_2
    {
      // A context that carries a Job is rejected; a context equal to pk.j_2.a returns the flow
      // untouched.
      require(ctx.j1(Kk.r0_2.b.a) == null) {
        "Flow context cannot contain job in it. Had $ctx"
      }
      if (ctx == pk.j_2.a) return flow
      return if ((flow as Any) is Ok.p_2) {
        Ok.p_2.a_2.a(flow as Ok.p_2, ctx, 0, null, 6)
      } else {
        Ok.j_2(flow, ctx, 0, null, 12)
      }
    }
    @JvmStatic
    fun createStateFlow(state: Nk.a0_2): Nk.M_2<*>
    {
        return Nk.M_2(state, null)
    }

    // Unwraps kotlinx.serialization.internal.Q_2 wrappers recursively until it reaches a dl.b and
    // returns its b; any other deserializer gives null.
    @JvmStatic
    fun findDescriptor(deserializer: dl.e_2): Fk.d_2<*>? {
      return when (deserializer) {
        is dl.b ->
        {
          return deserializer.b
        }
        is kotlinx.serialization.internal.Q_2 ->
        {
          findDescriptor(deserializer.a)
        }
        else -> null
      }
    }

    @JvmStatic
    fun throwMissingSavedState(
      key: String,
    ): Nothing {
      throw IllegalArgumentException(

          "No valid saved state was found for the key '$key'. " +
          "It may be missing, null, or not of the expected type. " +
          "This can occur if the value was saved with a different type or if the saved state was modified unexpectedly."
      )
    }
    @JvmStatic
    fun applyAlphaFactor(alphaFactor: Float, color: Int, alpha: Int): Int {
      // The alpha of the alpha argument is scaled by alphaFactor and rounded, so 200 at 0.5
      // becomes 100, before the result goes to R1.a_2.b with color.
      return R1.a_2.b(R1.a_2.d(alpha, Math.round(Color.alpha(alpha) * alphaFactor)), color)
    }

    // Linearizes each sRGB channel and computes the Y (luminance) component of XYZ, ignoring
    // alpha; light means Y above 0.5. White gives Y 1.0 and returns true, while mid grey 128 gives
    // about 0.216 and returns false. A color of 0 returns false at once.
    @JvmStatic
    fun isColorLight(color: Int): Boolean {
      if (color != 0) {
        // Reuses the per-thread XYZ buffer.
        val outXyz = (R1.a_2.a.get() as DoubleArray?) ?: DoubleArray(3).also {
          R1.a_2.a.set(it)
        }
        val red = Color.red(color)
        val green = Color.green(color)
        val blue = Color.blue(color)

        run {
          require(outXyz.size == 3) { "outXyz must have a length of 3." }
          var sr = red / 255.0
          sr = if (sr < 0.04045) sr / 12.92 else ((sr + 0.055)
            / 1.055).pow(2.4)
          var sg = green / 255.0
          sg = if (sg < 0.04045) sg / 12.92 else ((sg + 0.055)
            / 1.055).pow(2.4)
          var sb = blue / 255.0
          sb = if (sb < 0.04045) sb / 12.92 else ((sb + 0.055)
            / 1.055).pow(2.4)
          outXyz[0] = 100 * (sr * 0.4124 + sg * 0.3576 + sb * 0.1805)
          outXyz[1] = 100 * (sr * 0.2126 + sg * 0.7152 + sb * 0.0722)
          outXyz[2] = 100 * (sr * 0.0193 + sg * 0.1192 + sb * 0.9505)
        }



        val luminance: Double = outXyz[1] / 100
        if (luminance > 0.5) return true
      }
      return false
    }

    // Queues an upload worker that needs a connected network, carries a tag and waits an initial
    // 5000 ms. It uses a fixed unique work name with REPLACE, so calling it again replaces the
    // pending request. Every Exception is logged to the maintainer and telemetry targets rather
    // than thrown.
    @JvmStatic
    fun scheduleUploadWorker(
      context: Context,
    ){
      try {
        val workManager: Q_2 =
          Q_2.c(context)

        val networkRequest = o_2(null)
        val uploadConstraints = J4.c_2(
          networkRequest, NetworkType.CONNECTED, false, false, false, false, -1L, -1L,
          LinkedHashSet<Any?>().toSet()
        )
        val requestBuilder: w_2.a_2 = p_2.a_2(UploadWorker::class.java)
        requestBuilder.b_4.j = uploadConstraints
        requestBuilder.c.add("DatadogBackgroundUpload")
        requestBuilder.b_4.g = TimeUnit.MILLISECONDS.toMillis(5000L)
        // Rejects a delay that would overflow when added to the current time in milliseconds.
        if (Long.MAX_VALUE - System.currentTimeMillis() <= requestBuilder.b_4.g) {
          throw IllegalArgumentException("The given initial delay is too large and will cause an overflow!")
        }
        val workerRequest = requestBuilder.a() as p_2

        B_2(workManager, "DatadogUploadWorker", ExistingWorkPolicy.REPLACE,  listOf(workerRequest)).z1()
        ta.b.a.b(
          InternalLogger.Level.INFO, InternalLogger.Target.MAINTAINER,
          "UploadWorker was scheduled.", null)
      } catch (e: Exception) {
        ta.b.a.a(
          InternalLogger.Level.ERROR,
          listOf(InternalLogger.Target.MAINTAINER, InternalLogger.Target.TELEMETRY),
          "Error while trying to setup the UploadWorker", e
        )
      }
    }


  }



  override fun b(): SystemInfo {
    // Returns a new SystemInfo on every call.
    return SystemInfo()
  }


  override fun zza(): Any? {
      return  when(kind)
      {
        23 -> r6_2.b.get().zzb()
        24 -> i5_2.b.get().d().toInt()
        else -> i5_2.b.get().G0()
      }

  }


  override fun createController(
    analytics: Analytics,
    recyclerView: RecyclerView,
    sectionUrl: String,
    view: View?,
    openArticle: yk.l_2
  ): SectionListController {
    // The controller is built from analytics and from A5_2.e applied to view, which may be null.
    return DefaultSectionListController(analytics,
      A5_2.e(view))
  }

  override fun a(context: Context?) {

  }
}
