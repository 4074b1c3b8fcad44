/*
 * Gathers static helpers used across the app, plus a small class that acts as an SDK component,
 * consumer and listener. The largest parts are two processes. One parses an XMP-style path string
 * into a list of PathStep objects; it calls expandSchemaName on the root and validateQualifiedName
 * on later segments, and both check prefixes against the shared registry in XmpRegistryHolder. The
 * other builds a tree of DictNode objects from a sorted key map, and collectLeafNodes flattens
 * such a tree back into key/value pairs. The other helpers convert collections to arrays, manage
 * files and directories, send script text to a ScriptView, and wrap or rethrow failures as Outcome
 * values. suppressLayout caches its reflection lookup in the shared SuppressLayoutReflection
 * state, so only its first call pays for the lookup.
 */
package app.util

import ads.ComponentRegistry
import ads.SdkComponent
import adsdk.AdLifecycle
import adsdk.AdLog
import adsdk.CompositeRule
import adsdk.FeatureFlags
import adsdk.ListenerEntry
import adsdk.LockToken
import adsdk.Rule
import adsdk.ScriptView
import adsdk.SdkConsumer
import adsdk.SdkListener
import adsdk.SettingKeys
import adsdk.TaskRunner
import adsdk.TaskRunners
import android.text.TextUtils
import android.util.Log
import android.view.ViewGroup
import com.itextpdf.xmp.XMPException
import common.BillingEventLogger
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.Objects
import java.util.concurrent.Executor
import kotlin.math.min
import org.json.JSONObject
import pdfobj.DictNode
import pdfobj.DocumentWriter
import pdfobj.FragmentFavoriteFileBinding
import pdfobj.IndirectRef
import pdfobj.NodeKeys
import pdfobj.NodeRefs
import pdfobj.ObjectNode
import pdfobj.TextCodec
import pdfobj.TextNode
import results.Outcome
import sdk.SdkRuntime
import settings.SettingsStore
import viewcompat.SuppressLayoutReflection
import xmpmeta.XmpRegistryHolder
import xmppath.PathStep
import xmputil.PlayBillingManagerImpl
import xmputil.XmlNameChars

/**
 * The instance methods pass disposal on to the lifecycle object and read the current config from
 * the runtime, while the reusable helpers live in the companion and need no instance.
 */
open class SdkUtils() : SdkComponent, SdkConsumer, SdkListener {

    constructor(flag: Boolean, value: Long) : this()

    /**
     * The argument is cast to AdLifecycle before onDispose is called, so passing null or any other
     * type throws instead of being ignored.
     */
    override fun dispose(obj: Any?) {
        (obj as AdLifecycle).onDispose()
    }

    override fun getConfig(): Any? {
        val registry = ComponentRegistry.DEFAULT
        // The config is fetched from the runtime singleton's services on every call, so it is read
        // at call time and never cached here.
        return SdkRuntime.instance.services().currentConfig()
    }

    companion object {
        @JvmField
        var defaultInstance = SdkUtils(false, 0L)

        @JvmField
        val lockHelperB = SdkUtils()

        @JvmField
        val lockHelperC = SdkUtils()

        @JvmField
        val lockHelperD = SdkUtils()

        @JvmField
        val lockHelperE = SdkUtils()

        @JvmField
        val executorLock = LockToken(1)

        /**
         * This is a shared zero-length array that the single-argument collectionToArray returns
         * for empty input, so callers always get the same instance.
         */
        @JvmField
        val EMPTY_ARRAY: Array<Any?> = arrayOfNulls(0)

        @JvmStatic
        fun suppressLayout(group: ViewGroup, suppress: Boolean) {
            // The lookup runs only once per process. The fetched flag is set even when the lookup
            // fails, so a missing method is never searched for again.
            if (!SuppressLayoutReflection.suppressLayoutFetched) {
                try {
                    val method = ViewGroup::class.java.getDeclaredMethod(
                        "suppressLayout",
                        Boolean::class.javaPrimitiveType,
                    )
                    SuppressLayoutReflection.suppressLayoutMethod = method
                    // setAccessible lets the later invoke reach the method even if its declared
                    // visibility would otherwise forbid the call.
                    method.isAccessible = true
                } catch (e: NoSuchMethodException) {
                    Log.i("ViewUtilsApi18", "Failed to retrieve suppressLayout method", e)
                }
                SuppressLayoutReflection.suppressLayoutFetched = true
            }

            // When no method was found, the call does nothing: the caller gets no layout
            // suppression and no error.
            val method = SuppressLayoutReflection.suppressLayoutMethod
            if (method != null) {
                try {
                    // Invocation failures are only logged, so the group's layout state stays
                    // unchanged and nothing reaches the caller.
                    method.invoke(group, suppress)
                } catch (e: IllegalAccessException) {
                    Log.i("ViewUtilsApi18", "Failed to invoke suppressLayout method", e)
                } catch (e: InvocationTargetException) {
                    Log.i("ViewUtilsApi18", "Error invoking suppressLayout method", e)
                }
            }
        }

        @JvmStatic
        fun objectsEqual(obj: Any?, obj2: Any?): Boolean {
            // The identity check comes first, so two nulls are equal. If exactly one side is null
            // the result is false, and equals is only called when both sides are non-null.
            return obj === obj2 || (obj != null && obj2 != null && obj == obj2)
        }

        @JvmStatic
        fun createFailure(exception: Throwable): Any {
            // This is the counterpart of throwIfFailed, which unwraps the Failure and rethrows the
            // same throwable.
            return Outcome.Failure(exception)
        }

        @JvmStatic
        @Throws(XMPException::class)
        fun parseXmpPath(schemaNs: String?, path: String): BillingEventLogger {
            // The result holds the steps in order: a schema step of kind Int.MIN_VALUE, then the
            // root property step, then one step for each later segment.
            val result = BillingEventLogger(12)
            var step: PathStep
            var previousStart = 0
            var nameEnd = 0
            var stepEnd: Int

            var pos = 0
            // The root name runs up to the first '/', '[' or '*'. For "ns:a/ns:b", pos stops at 4,
            // at the slash.
            while (pos < path.length && "/[*".indexOf(path[pos]) < 0) {
                pos++
            }

            // A path that starts with '/', '[' or '*' has no root name and is rejected.
            if (pos == 0) {
                throw XMPException("Empty initial XMPPath step", 102)
            }

            var rootPrefix = path.substring(0, pos)
            // expandSchemaName checks the root against the schema namespace and adds the
            // registered prefix when the root has none.
            rootPrefix = expandSchemaName(schemaNs, rootPrefix)
            // If the root is a registered alias, steps for the aliased property replace the plain
            // root step.
            val rootProp = (XmpRegistryHolder.registry as PlayBillingManagerImpl).lookupAlias(rootPrefix)

            if (rootProp == null) {
                step = PathStep(schemaNs, Int.MIN_VALUE)
                (result.items as MutableList<Any?>).add(step)

                step = PathStep(rootPrefix, 1)
                (result.items as MutableList<Any?>).add(step)
            } else {
                step = PathStep(rootProp.namespace(), Int.MIN_VALUE)
                (result.items as MutableList<Any?>).add(step)

                // The alias target's name is expanded under its own namespace, and the step
                // carries the alias mark and the alias form flags.
                step = PathStep(expandSchemaName(rootProp.namespace(), rootProp.propName()), 1)
                step.alias = true
                step.aliasForm = rootProp.form().flags
                (result.items as MutableList<Any?>).add(step)

                // An alias form with flag 4096 adds an x-default language selector step, and one
                // with flag 512 adds a "[1]" index step. Any other form adds nothing more.
                if (rootProp.form().has(4096)) {
                    step = PathStep("[?xml:lang='x-default']", 5)
                    step.alias = true
                    step.aliasForm = rootProp.form().flags
                    (result.items as MutableList<Any?>).add(step)
                } else if (rootProp.form().has(512)) {
                    step = PathStep("[1]", 3)
                    step.alias = true
                    step.aliasForm = rootProp.form().flags
                    (result.items as MutableList<Any?>).add(step)
                }
            }

            // 表达式后续步骤解析：先定位段落边界，再解析每段语法并校验特殊格式。
            while (pos < path.length) {
                // A '/' separator is skipped. A trailing '/' leaves no segment to parse and fails.
                if (path[pos] == '/') {
                    pos++
                    if (pos >= path.length) {
                        throw XMPException("Empty XMPPath segment", 102)
                    }
                }

                // A '*' is accepted only directly before '[' and is then dropped, so "*[2]" parses
                // the same as "[2]".
                if (path[pos] == '*') {
                    pos++
                    if ((pos >= path.length) || (path[pos] != '[')) {
                        throw XMPException("Missing '[' after '*'", 102)
                    }
                }

                // A plain name runs up to the next '/', '[' or '*' and becomes a kind 1 step.
                // nameEnd is kept for the qualified-name check further down.
                if (path[pos] != '[') {
                    nameEnd = pos
                    while ((nameEnd < path.length) && ("/[*".indexOf(path[nameEnd]) < 0)) {
                        nameEnd++
                    }

                    if (nameEnd == pos) {
                        throw XMPException("Empty XMPPath segment", 102)
                    }

                    step = PathStep(path.substring(pos, nameEnd), 1)
                    stepEnd = nameEnd
                } else {
                    var nameStart = pos + 1
                    // A digit after '[' means a numeric index such as "[2]". The digits are
                    // scanned, and stepEnd ends up on the first non-digit, which must be ']'.
                    if ((path[nameStart] >= '0') && (path[nameStart] <= '9')) {
                        while ((nameStart < path.length) && (path[nameStart] >= '0') && (path[nameStart] <= '9')) {
                            nameStart++
                        }

                        step = PathStep(null, 3)
                        stepEnd = nameStart
                        // nameStart is reset to previousStart, which pos takes below, so after an
                        // index step previousStart still points at the last name segment.
                        nameStart = previousStart
                    } else {
                        var selectorEnd = nameStart
                        // Otherwise the scan runs to the first ']' or '='. Reaching the end of the
                        // path without finding either fails.
                        while ((selectorEnd < path.length) && (path[selectorEnd] != ']') && (path[selectorEnd] != '=')) {
                            selectorEnd++
                        }

                        if (selectorEnd >= path.length) {
                            throw XMPException("Missing ']' or '=' for array index", 102)
                        }

                        // An '=' marks a field selector such as [ns:f="v"], and the value that
                        // follows must start with ' or ".
                        if (path[selectorEnd] != ']') {
                            stepEnd = selectorEnd + 1
                            val quote = path[stepEnd]
                            if (quote != '\'' && quote != '"') {
                                throw XMPException("Invalid quote in array selector", 102)
                            }

                            stepEnd++
                            while (stepEnd < path.length) {
                                // Inside the value a doubled quote stands for one literal quote
                                // and does not end the value. For example, 'it''s' ends only at
                                // its last quote.
                                if (path[stepEnd] == quote) {
                                    val afterQuote = stepEnd + 1
                                    if ((afterQuote >= path.length) || (path[afterQuote] != quote)) {
                                        break
                                    }

                                    stepEnd = afterQuote
                                }

                                stepEnd++
                            }

                            if (stepEnd >= path.length) {
                                throw XMPException("No terminating quote for array selector", 102)
                            }

                            // This steps past the closing quote, so stepEnd should now sit on ']'.
                            // nameEnd is set to the '=' so the field name before it can be
                            // validated.
                            stepEnd++
                            step = PathStep(null, 6)
                            nameEnd = selectorEnd
                        } else {
                            // Without an '=', the only non-numeric index allowed is "[last()]",
                            // which becomes a kind 4 step.
                            if ("[last()" != path.substring(pos, selectorEnd)) {
                                throw XMPException("Invalid non-numeric array index", 102)
                            }

                            step = PathStep(null, 4)
                            stepEnd = selectorEnd
                            nameStart = previousStart
                        }
                    }

                    // Every bracket step must end with ']'. The stored name keeps the brackets,
                    // for example "[2]" or "[last()]".
                    if ((stepEnd >= path.length) || (path[stepEnd] != ']')) {
                        throw XMPException("Missing ']' for array index", 102)
                    }

                    stepEnd++
                    step.name = path.substring(pos, stepEnd)
                    // For a selector, pos becomes the index just after '[', where the field name
                    // starts.
                    pos = nameStart
                }

                if (step.kind == 1) {
                    // '@' is accepted as shorthand for '?' only for xml:lang. Any other '@' name
                    // fails.
                    if (step.name[0] == '@') {
                        step.name = "?" + step.name.substring(1)
                        if ("?xml:lang" != step.name) {
                            throw XMPException("Only xml:lang allowed with '@'", 102)
                        }
                    }

                    // A leading '?' turns the step into kind 2. pos skips that character, so the
                    // check below sees only the qualified name.
                    if (step.name[0] == '?') {
                        pos++
                        step.kind = 2
                    }

                    // The check covers pos to nameEnd. For the segment "ns:a" that is the whole
                    // segment, which must have a prefix whose namespace is registered.
                    validateQualifiedName(path.substring(pos, nameEnd))
                } else if (step.kind == 6) {
                    // Index 1 is the first character after '['. The same '@' and '?' rules apply:
                    // a '?' selector becomes kind 5, and its field name is validated up to the
                    // '='.
                    if (step.name[1] == '@') {
                        step.name = "[?" + step.name.substring(2)
                        if (!step.name.startsWith("[?xml:lang=")) {
                            throw XMPException("Only xml:lang allowed with '@'", 102)
                        }
                    }

                    if (step.name[1] == '?') {
                        pos++
                        step.kind = 5
                        validateQualifiedName(path.substring(pos, nameEnd))
                    }
                }

                (result.items as MutableList<Any?>).add(step)
                // previousStart records where this segment's name began, and parsing continues
                // right after the step.
                previousStart = pos
                pos = stepEnd
            }

            return result
        }

        @JvmStatic
        fun hashCodeOf(obj: Any?): Int {
            // null hashes to 0, and any other value uses its own hashCode.
            return obj?.hashCode() ?: 0
        }

        // 键值成对出现；若末尾只剩一个键，则返回它，供下一个节点的首个值配对
        @JvmStatic
        fun collectLeafNodes(
            node: DictNode?,
            destination: HashMap<Any, Any?>,
            nextReusable: TextNode?,
        ): TextNode? {
            // nextReusable is an unpaired key carried over from the previous leaf. When it is set,
            // the first item here is read as its value.
            var current: TextNode? = nextReusable
            // A node with an entries array is a leaf, read as alternating key and value items. A
            // node without one has its children walked further down.
            val children = NodeRefs.deref(node!!.lookup(NodeKeys.ENTRIES)) as FragmentFavoriteFileBinding?
            if (children != null) {
                var i = 0
                while (i < children.size()) {
                    if (current == null) {
                        current = NodeRefs.deref(children.item(i)) as TextNode?
                        i++
                    }
                    if (i >= children.size()) {
                        return current
                    }
                    // Keys are decoded to strings, while values are stored as the raw items
                    // without being dereferenced.
                    val key = TextCodec.decode(current!!.rawBytes(), null)
                    destination.put(key, children.item(i))
                    i++
                    current = null
                }
                // A leaf that ends on a complete pair passes nothing on to the next node.
                return null
            }

            val rootChildren = NodeRefs.deref(node.lookup(NodeKeys.CHILDREN)) as FragmentFavoriteFileBinding?
            if (rootChildren != null) {
                for (j in 0 until rootChildren.size()) {
                    // Each child receives the key left over by the child before it, so children
                    // are read strictly in order.
                    current =
                        collectLeafNodes(NodeRefs.deref(rootChildren.item(j)) as DictNode?, destination, current)
                }
            }

            // Any key left over by the last child is not passed back to the caller.
            return null
        }

        @JvmStatic
        fun throwIfFailed(obj: Any?) {
            // Only Failure values throw. Any other value, including null, returns normally.
            if (obj is Outcome.Failure) {
                throw obj.exception
            }
        }

        // 按迭代结果填充数组；集合实际元素数与 size 不符时扩容或截断
        @JvmStatic
        fun collectionToArray(collection: Collection<*>): Array<Any?> {
            // The reported size is used only as the starting capacity. The array length follows
            // what the iterator actually yields.
            val size = collection.size
            if (size != 0) {
                val iterator = collection.iterator()
                if (iterator.hasNext()) {
                    // For example, if size reports 2 but the iterator yields 4 items, the array
                    // grows to 3, then to 5, and is finally trimmed to 4.
                    var result = arrayOfNulls<Any>(size)
                    var i = 0
                    while (true) {
                        val next = i + 1
                        result[i] = iterator.next()
                        if (next >= result.size) {
                            if (!iterator.hasNext()) {
                                return result
                            }
                            // The array grows by about half each time. If that arithmetic
                            // overflows, newSize is no larger than next and is capped at
                            // 2147483645; an array already that large throws OutOfMemoryError.
                            var newSize = (next * 3 + 1) ushr 1
                            if (newSize <= next) {
                                if (next >= 2147483645) {
                                    throw OutOfMemoryError()
                                }
                                newSize = 2147483645
                            }
                            result = Arrays.copyOf(result, newSize)
                        } else if (!iterator.hasNext()) {
                            // If there are fewer elements than reported, the array is trimmed to
                            // exactly next items.
                            return Arrays.copyOf(result, next)
                        }
                        i = next
                    }
                }
            }
            // This is reached when size is 0 or when the iterator is empty from the start.
            return EMPTY_ARRAY
        }

        @JvmStatic
        fun collectionToArray(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
            val size = collection.size
            if (size == 0) {
                if (array.size > 0) {
                    // An empty collection nulls slot 0 to mark the end and returns the caller's
                    // array.
                    array[0] = null
                }
            } else {
                val iterator = collection.iterator()
                if (iterator.hasNext()) {
                    var result: Array<Any?> = if (size <= array.size) {
                        array
                    } else {
                        java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
                    }
                    var i = 0
                    while (true) {
                        val next = i + 1
                        result[i] = iterator.next()
                        if (next >= result.size) {
                            if (!iterator.hasNext()) {
                                return result
                            }
                            var newSize = (next * 3 + 1) ushr 1
                            if (newSize <= next) {
                                if (next >= 2147483645) {
                                    throw OutOfMemoryError()
                                }
                                newSize = 2147483645
                            }
                            result = Arrays.copyOf(result, newSize)
                        } else if (!iterator.hasNext()) {
                            if (result === array) {
                                // If the caller's array has room to spare, the slot after the last
                                // element is set to null. For example, 2 items in a length-5 array
                                // set array[2] to null.
                                array[next] = null
                                return array
                            }
                            // After a grow, result is a copy, and it is trimmed to the number of
                            // items filled.
                            return Arrays.copyOf(result, next)
                        }
                        i = next
                    }
                }
                // A non-zero size with an empty iterator is handled like an empty collection.
                if (array.size > 0) {
                    array[0] = null
                }
            }
            return array
        }

        @JvmStatic
        @Throws(XMPException::class)
        fun validateQualifiedName(qname: String) {
            // The colon must be present and must not come first. So "ns:a" passes, while ":a" and
            // "a" fail.
            val colon = qname.indexOf(':')
            if (colon <= 0) {
                throw XMPException("Ill-formed qualified name", 102)
            }

            val prefix = qname.substring(0, colon)
            // The prefix must be a simple name and must also be registered in the shared registry.
            if (!XmlNameChars.isSimpleName(prefix)) {
                throw XMPException("Ill-formed qualified name", 102)
            }

            val registeredNS = (XmpRegistryHolder.registry as PlayBillingManagerImpl).namespaceForPrefix(prefix)
            if (registeredNS == null) {
                throw XMPException("Unknown namespace prefix for qualified name", 102)
            }
        }

        @JvmStatic
        @Throws(XMPException::class)
        fun validateXmlName(name: String) {
            val nameChars = XmlNameChars.charTable
            var valid = false
            // The first character must be a name-start character and each later character a name
            // character. Any mismatch throws.
            if (name.length <= 0 || XmlNameChars.isNameStartChar(name[0])) {
                var i = 1
                while (true) {
                    if (i >= name.length) {
                        valid = true
                        break
                    }
                    if (!XmlNameChars.isNameChar(name[i])) {
                        break
                    }
                    i++
                }
            }
            if (!valid) {
                throw XMPException("Bad XML name", 102)
            }
        }

        @JvmStatic
        @Throws(XMPException::class)
        fun expandSchemaName(schemaNs: String?, prop: String): String {
            // A missing or empty namespace URI fails before the property itself is checked.
            if (schemaNs == null || schemaNs.length == 0) {
                throw XMPException("Schema namespace URI is required", 101)
            }

            // The top-level name must not be a qualifier and must not contain path syntax.
            if (prop[0] == '?' || prop[0] == '@') {
                throw XMPException("Top level name must not be a qualifier", 102)
            }

            if (prop.indexOf('/') >= 0 || prop.indexOf('[') >= 0) {
                throw XMPException("Top level name must be simple", 102)
            }

            // The registered prefix is added as it is. The comparison below includes the colon in
            // prop's prefix, so an unprefixed "title" becomes "dc:title" when the registered
            // prefix is "dc:".
            val prefix = (XmpRegistryHolder.registry as PlayBillingManagerImpl).prefixForNamespace(schemaNs)
            if (prefix == null) {
                throw XMPException("Unregistered schema namespace URI", 101)
            }

            val colonPos = prop.indexOf(':')
            if (colonPos < 0) {
                validateXmlName(prop)
                return prefix + prop
            } else {
                validateXmlName(prop.substring(0, colonPos))
                validateXmlName(prop.substring(colonPos))

                // A name that already has a prefix is returned unchanged, but only when that
                // prefix, colon included, equals the registered one.
                val propPrefix = prop.substring(0, colonPos + 1)
                val nsForPrefix = (XmpRegistryHolder.registry as PlayBillingManagerImpl).prefixForNamespace(schemaNs)
                if (nsForPrefix == null) {
                    throw XMPException("Unknown schema namespace prefix", 101)
                } else if (propPrefix != nsForPrefix) {
                    throw XMPException("Schema namespace URI and prefix mismatch", 101)
                }

                return prop
            }
        }

        @JvmStatic
        fun buildNodeTree(map: HashMap<String, ObjectNode?>, writer: DocumentWriter): DictNode? {
            // An empty map produces no node at all.
            if (map.isEmpty()) {
                return null
            }

            val keysArr = arrayOfNulls<String>(map.size)
            val keys = map.keys.toArray(keysArr)
            // The keys are sorted so that each group covers a contiguous range, whose first and
            // last keys are its bounds.
            Arrays.sort(keys)

            // 不超过64个键时，直接生成单个叶子节点
            if (keys.size <= 64) {
                // With up to 64 keys, one node holds every pair, with no range and no registered
                // references. Values are looked up by key, so null map values are appended as they
                // are.
                val branchNode = DictNode()
                val leafNodes = FragmentFavoriteFileBinding()
                for (k in keys.indices) {
                    val c = TextNode(keys[k], null)
                    leafNodes.elements.add(c)
                    leafNodes.append(map[keys[k]])
                }

                branchNode.store(NodeKeys.ENTRIES, leafNodes)
                return branchNode
            }

            // 超过64个键：每64个键一组，生成带范围的叶子节点
            var groupCount: Int = (keys.size + 64 - 1) / 64
            val branches = arrayOfNulls<IndirectRef>(groupCount)
            for (g in 0 until groupCount) {
                var groupStart = g * 64
                var groupEnd = min(groupStart + 64, keys.size)

                val groupNode = DictNode()
                val groupNodeLeafs = FragmentFavoriteFileBinding()
                val minGroupLeaf = TextNode(keys[groupStart], null)
                groupNodeLeafs.elements.add(minGroupLeaf)
                val maxGroupLeaf = TextNode(keys[groupEnd - 1], null)
                groupNodeLeafs.elements.add(maxGroupLeaf)
                // Each group records its lowest and highest key as its range.
                groupNode.store(NodeKeys.RANGE, groupNodeLeafs)

                val groupLeafs = FragmentFavoriteFileBinding()
                while (groupStart < groupEnd) {
                    val minLeaf = TextNode(keys[groupStart], null)
                    groupLeafs.elements.add(minLeaf)
                    groupLeafs.append(map[keys[groupStart]])
                    groupStart++
                }

                groupNode.store(NodeKeys.ENTRIES, groupLeafs)
                // Group nodes are registered with the writer and stored as indirect references.
                // The root, by contrast, is returned without being registered.
                val newNode = writer.register(groupNode).toReference()
                branches[g] = newNode
            }

            // 组数仍超过64时：每64个子节点再分一组，逐层向上合并
            var i = 64
            // For example, 5000 keys give 79 groups. i becomes 4096 and newGroupCount is 2: group
            // 0 takes branches 0-63 with range keys[0] to keys[4095], and group 1 takes branches
            // 64-78 with range keys[4096] to keys[4999].
            while (groupCount > 64) {
                i *= 64
                val newGroupCount = (keys.size + i - 1) / i
                var groupStart = 0
                var groupEnd = 0
                for (g in 0 until newGroupCount) {
                    groupStart = g * 64
                    // At this level, ranges are computed from the keys using i, the number of keys
                    // one node spans, not read from the children.
                    groupEnd = min(groupStart + 64, groupCount)

                    val groupNode = DictNode()
                    val groupNodeLeafs = FragmentFavoriteFileBinding()
                    val minGroupLeaf = TextNode(keys[g * i], null)
                    groupNodeLeafs.elements.add(minGroupLeaf)
                    val maxGroupLeaf = TextNode(keys[min((g + 1) * i, keys.size) - 1], null)
                    groupNodeLeafs.elements.add(maxGroupLeaf)
                    groupNode.store(NodeKeys.RANGE, groupNodeLeafs)

                    val groupLeafs = FragmentFavoriteFileBinding()
                    while (groupStart < groupEnd) {
                        groupLeafs.append(branches[groupStart++])
                    }

                    groupNode.store(NodeKeys.CHILDREN, groupLeafs)
                    val newNode = writer.register(groupNode).toReference()
                    // The branches array is reused in place. Index g is never above this group's
                    // first read index, so entries still needed by later groups are not
                    // overwritten.
                    branches[g] = newNode
                }

                groupCount = newGroupCount
            }

            // 根节点：包含剩余的全部子节点
            val m = FragmentFavoriteFileBinding()
            for (k in 0 until groupCount) {
                m.append(branches[k])
            }

            val rootNode = DictNode()
            // The root lists only its children, with no range, and is returned for the caller to
            // place.
            rootNode.store(NodeKeys.CHILDREN, m)
            return rootNode
        }

        @JvmStatic
        fun ensureDirectory(file: File, force: Boolean): File {
            if (force) {
                // With force set, a plain file at the path is deleted so the directory can be
                // created. The results of delete and mkdirs are not checked, so the returned path
                // may not be a directory.
                if (file.exists() && !file.isDirectory) {
                    file.delete()
                }
            }

            if (!file.exists()) {
                file.mkdirs()
            }
            return file
        }

        @JvmStatic
        fun compositeOf(first: Rule, second: Rule): Rule {
            // A null argument fails immediately with NullPointerException instead of failing later
            // inside the composite.
            Objects.requireNonNull(first)
            Objects.requireNonNull(second)
            return CompositeRule(Arrays.asList(first, second))
        }

        @JvmStatic
        fun currentAdMode(): TaskRunner {
            val store = SettingsStore.instance
            // Primary wins when both flags are set, and fallback is used when neither is.
            return if ((store.flags.read(SettingKeys.PRIMARY_RUNNER_ENABLED) as Boolean)) {
                TaskRunners.primary
            } else if ((store.flags.read(SettingKeys.SECONDARY_RUNNER_ENABLED) as Boolean)) {
                TaskRunners.secondary
            } else {
                TaskRunners.fallback
            }
        }

        @JvmStatic
        fun resolveFile(
            primary: String?,
            secondary: String?,
            root: File,
        ): File? {
            // If either name is null or empty, the result is null and nothing is created.
            if (TextUtils.isEmpty(primary) || TextUtils.isEmpty(secondary)) return null

            // The primary subdirectory under root is created as a side effect, but the file itself
            // is never created.
            val directory = ensureSubDirectory(primary, root)
            return File(directory, secondary)
        }

        @JvmStatic
        fun dispatchEvent(webView: ScriptView, event: String, jsonParams: JSONObject) {
            // The fallback empty function makes the script do nothing when no receiver is defined.
            // The event goes inside single quotes and the params as a JSON literal, for example
            // ('load',{"a":1}).
            val js =
                "(window.AFMA_ReceiveMessage || function() {})('" + event + "'," + jsonParams.toString() + ");"
            AdLog.debug("Dispatching AFMA event: " + js)
            webView.evaluateScript(js)
        }

        @JvmStatic
        fun ensureSubDirectory(str: String?, file: File): File? {
            if (TextUtils.isEmpty(str)) {
                return null
            }

            // ensureDirectory is called without force, so a plain file already at this path is
            // returned unchanged.
            val directory = File(file, str)
            ensureDirectory(directory, false)
            return directory
        }

        @JvmStatic
        fun callJavascript(webView: ScriptView, jsMethod: String, jsonParams: String) {
            // The result is "fn(params);" with params inserted as raw text, so they must already
            // be valid script, such as a JSON literal.
            webView.evaluateScript("$jsMethod($jsonParams);")
        }

        @JvmStatic
        fun deleteRecursively(file: File): Boolean {
            var success = true
            // A path that does not exist counts as deleted.
            if (file.exists()) {
                val files = file.listFiles()
                if (files != null) {
                    // Children are deleted before the file itself, because File.delete fails on a
                    // non-empty directory. A failure is remembered, but the remaining children are
                    // still tried.
                    for (child in files) {
                        if (child != null && deleteRecursively(child) && success) {
                            success = true
                        } else {
                            success = false
                        }
                    }
                }
            } else {
                return true
            }

            // The file's own delete runs even after a child failed, and true is returned only if
            // every delete succeeded.
            return file.delete() && success
        }

        @JvmStatic
        fun writeBytes(file: File, data: ByteArray): Boolean {
            var fos: FileOutputStream? = null
            try {
                // FileOutputStream is opened without append, so any existing content is replaced.
                fos = FileOutputStream(file)
                fos.write(data)
                fos.flush()
                try {
                    fos.close()
                } catch (_: IOException) {
                }
                // Errors from close after a successful write are ignored, so true means the write
                // and flush succeeded.
                return true
            } catch (_: IOException) {
                try {
                    fos?.close()
                } catch (_: IOException) {
                }
                // An IOException while opening or writing returns false. Any other throwable
                // closes the stream and is then rethrown.
                return false
            } catch (th: Throwable) {
                try {
                    fos?.close()
                } catch (_: IOException) {
                }
                throw th
            }
        }

        @JvmStatic
        fun singletonSet(obj: Any?, executor: Executor): Set<*> {
            // With the flag off the result is an empty set. With it on, the set holds one
            // ListenerEntry pairing obj with executor.
            return if ((FeatureFlags.listenerFlag.value() as Boolean)) {
                Collections.singleton(ListenerEntry(obj, executor))
            } else Collections.emptySet<Any>()
        }
    }
}
