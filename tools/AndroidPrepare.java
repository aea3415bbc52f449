// Single-file Java program (run as `java tools/AndroidPrepare.java <basedir> <targetdir>`; JDK 11+, no build step).
// Called by exec-maven-plugin in generate-sources, after maven-dependency-plugin copied the aars to
// target/aar-files/{main,test}/<artifactId>.aar.
//
// 1. unzips each aar to target/aar/{main,test}/<artifactId>/ and extracts its classes.jar (+ libs/*.jar) into
//    target/classes (main) or target/test-classes (test), so kotlinc, javac and surefire all see them;
// 2. rewrites each aar's res/ into res-aapt1/ so Debian's aapt (v1, Android 10) accepts what AAPT2 accepts:
//    <id> tags, <macro> (inlined), duplicate attrs in a declare-styleable, framework attrs newer than the
//    framework-res.apk (API 29) that aapt links against (e.g. android:lStar);
// 3. runs aapt: R.java for the app package, a binary resource apk and R.txt; writes R.java for every aar
//    package from the symbols of its R.txt with the final ids (as AGP does); and writes target/test-classes/com/android/tools/test_config.properties for Robolectric.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * All state is static and filled by main in a fixed order: base and target first, then fwRes and
 * fwAttrs from the framework dump, then macros from every aar. rewriteRes, rewriteValues,
 * rewriteXmlFile and unknownFwRef read these fields, so they can only run after that point.
 */
public class AndroidPrepare {
  /**
   * Only attributes whose namespace URI equals this one are checked against fwAttrs in
   * rewriteXmlFile. Attributes in the app namespace are judged by their value alone.
   */
  static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
  static Path base, target;
  /**
   * Both are null until main reads the framework list. fwRes holds "type/name" keys, and fwAttrs
   * holds the same attr names with the "attr/" prefix stripped.
   */
  static Set<String> fwAttrs, fwRes;        // "lStar" / "color/system_neutral1_600"
  static final int FW_API = 29;              // Debian's framework-res.apk is Android 10
  /**
   * A single map shared by all aars, so a macro defined in one aar expands in another. When two
   * aars define the same name, the definition read last wins.
   */
  static Map<String, String> macros = new HashMap<>();
  /**
   * Group 1 is ? or @, group 2 is the optional type and group 3 is the name. "@+android:id/x"
   * matches too. "?android:attr/lStar" yields type attr and name lStar, while
   * "?android:colorAccent" has no type, and unknownFwRef then treats it as an attr.
   */
  static final Pattern FW_REF = Pattern.compile("([?@])\\+?android:(?:([a-z]+)/)?([A-Za-z0-9_.]+)");
  /**
   * Matches the trailing API qualifier of a folder name: "values-v31" gives 31 and
   * "values-night-v21" gives 21, while "values-night" has no match.
   */
  static final Pattern VERSION_QUALIFIER = Pattern.compile("-v(\\d+)$");

  public static void main(String[] args) throws Exception {
    // Both paths are required; with fewer than two arguments this throws before anything is
    // written.
    base = Paths.get(args[0]).toAbsolutePath();
    target = Paths.get(args[1]).toAbsolutePath();
    String aapt = System.getenv().getOrDefault("AAPT", "aapt");
    Path fw = Paths.get(System.getenv().getOrDefault("ANDROID_FRAMEWORK_RES",
        "/usr/share/android-framework-res/framework-res.apk"));
    if (!Files.exists(fw)) die("missing " + fw + ": apt-get install aapt android-framework-res");
    Path manifest = base.resolve("src/main/AndroidManifest.xml");
    // Null if the manifest is missing or has no package attribute. The later package comparisons
    // then never match appPkg.
    String appPkg = manifestPackage(manifest);

    long t0 = System.currentTimeMillis();
    List<Path> aarDirs = new ArrayList<>();
    // main is handled before test. Only main aars enter aarDirs, so test aars contribute classes
    // but no resources or R classes.
    for (String scope : List.of("main", "test")) {
      Path classesOut = target.resolve(scope.equals("main") ? "classes" : "test-classes");
      Files.createDirectories(classesOut);
      Path src = target.resolve("aar-files").resolve(scope);
      if (!Files.isDirectory(src)) continue;
      List<Path> aars;
      // Sorting keeps the order stable between runs. That order matters because later jars
      // overwrite class files of the same path in classesOut, and because it decides which
      // duplicate macro wins.
      try (Stream<Path> s = Files.list(src)) { aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList()); }
      for (Path aar : aars) {
        String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
        Path dir = target.resolve("aar").resolve(scope).resolve(name);
        Path stamp = dir.resolve(".stamp");
        // Re-extracts when the stamp is missing or not strictly newer than the aar. When the stamp
        // is current, nothing is copied into classesOut, so the classes there are those left by
        // the run that wrote the stamp.
        if (!(Files.exists(stamp) && Files.getLastModifiedTime(stamp).compareTo(Files.getLastModifiedTime(aar)) > 0)) {
          // Wiping the folder first means files dropped from a newer aar do not linger. It also
          // removes .res-stamp and res-aapt1, which forces the resource rewrite below to run
          // again.
          deleteTree(dir);
          unzip(aar, dir);
          List<Path> jars = new ArrayList<>();
          if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
          if (Files.isDirectory(dir.resolve("libs")))
            try (Stream<Path> s = Files.list(dir.resolve("libs"))) { s.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add); }
          for (Path j : jars) unzip(j, classesOut);
          // Written only after every jar is unzipped, so an exception part way leaves no stamp and
          // the aar is extracted again on the next run.
          Files.writeString(stamp, "");
        }
        // Cached and fresh main aars are both added, so resource handling never depends on whether
        // extraction ran this time.
        if (scope.equals("main")) aarDirs.add(dir);
      }
    }
    long t1 = System.currentTimeMillis();

    // framework attrs known to Debian's framework-res.apk
    Path aaptDir = target.resolve("aapt");
    Files.createDirectories(aaptDir);
    Path fwList = aaptDir.resolve("framework-resources.txt");
    // The dump is cached in target/aapt and only made once; delete the file to rebuild it. Each
    // matching dump line contributes its "type/name" part, for example "attr/lStar".
    if (!Files.exists(fwList)) {
      Process p = new ProcessBuilder(aapt, "dump", "resources", fw.toString()).redirectErrorStream(true).start();
      Set<String> names = new TreeSet<>();
      Matcher m = Pattern.compile("spec resource 0x[0-9a-f]+ android:([a-z]+/[A-Za-z0-9_.]+)").matcher(
          new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
      while (m.find()) names.add(m.group(1));
      // All output is read before waiting, so the child cannot stall on a full pipe. The exit code
      // is not checked, and an empty list would make every framework reference look unknown.
      p.waitFor();
      Files.write(fwList, names);
    }
    fwRes = new HashSet<>(Files.readAllLines(fwList));
    fwAttrs = new HashSet<>();
    for (String r : fwRes) if (r.startsWith("attr/")) fwAttrs.add(r.substring(5));

    // rewrite aar res for aapt1
    List<String> resArgs = new ArrayList<>(List.of("-S", base.resolve("src/main/res").toString()));
    Set<String> extra = new TreeSet<>();
    List<Path> resDirs = new ArrayList<>();
    for (Path d : aarDirs) if (Files.isDirectory(d.resolve("res"))) resDirs.add(d);
    // Every aar's macros must be known before any rewrite, because a file in one aar may use a
    // macro from another.
    for (Path d : resDirs) collectMacros(d.resolve("res"));
    for (Path d : resDirs) {
      Path out = d.resolve("res-aapt1");
      Path stamp = d.resolve(".res-stamp");
      // Only the stamp's existence is checked. A rewrite reruns after re-extraction, because
      // deleteTree removed the stamp, but not when the rewrite code or the framework list changes.
      if (!Files.exists(stamp)) {
        deleteTree(out);
        Files.createDirectories(out);
        rewriteRes(d.resolve("res"), out);
        Files.writeString(stamp, "");
      }
      resArgs.add("-S");
      resArgs.add(out.toString());
      String pkg = manifestPackage(d.resolve("AndroidManifest.xml"));
      if (pkg != null && !pkg.equals(appPkg)) extra.add(pkg);
    }
    long t2 = System.currentTimeMillis();

    Path rDir = target.resolve("generated-sources/r");
    // Cleared every run so R.java files of aars that are no longer present do not survive.
    deleteTree(rDir);
    Files.createDirectories(rDir);
    Path apk = aaptDir.resolve("resources.ap_");
    // -m puts R.java under package folders inside -J. --auto-add-overlay lets later -S folders add
    // resources that the first one lacks. -I links against the framework apk, which is why
    // references it lacks were stripped earlier.
    List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay",
        "-M", manifest.toString(), "-I", fw.toString(),
        "--min-sdk-version", "21", "--target-sdk-version", "34"));
    cmd.addAll(resArgs);
    if (Files.isDirectory(base.resolve("src/main/assets"))) { cmd.add("-A"); cmd.add(base.resolve("src/main/assets").toString()); }
    // --output-text-symbols writes R.txt into aaptDir; it is read right after as the source of the
    // final ids.
    cmd.addAll(List.of("-J", rDir.toString(), "--output-text-symbols", aaptDir.toString(), "-F", apk.toString()));
    Process p = new ProcessBuilder(cmd).inheritIO().start();
    if (p.waitFor() != 0) die("aapt failed: " + String.join(" ", cmd));
    // Library R classes: like AGP, only the symbols each aar lists in its R.txt, with the final ids from the
    // app's R.txt (aapt's --extra-packages would copy all ~7000 symbols into every package: 80 MB of R.java)
    Map<String, String[]> finalSyms = new HashMap<>();
    // A line looks like "int attr lStar 0x7f010001" or "int[] styleable Foo { 0x…, 0x… }".
    // Splitting into at most four parts keeps the whole array text in field 3, and the key is
    // "type name".
    for (String line : Files.readAllLines(aaptDir.resolve("R.txt"))) {
      String[] f = line.split(" ", 4);
      if (f.length == 4) finalSyms.put(f[1] + " " + f[2], f);
    }
    for (Path d : resDirs) {
      String pkg = manifestPackage(d.resolve("AndroidManifest.xml"));
      Path rtxt = d.resolve("R.txt");
      // Skips aars without a manifest package, those sharing the app's package (its R.java already
      // comes from aapt) and those without an R.txt.
      if (pkg == null || pkg.equals(appPkg) || !Files.exists(rtxt)) continue;
      // A TreeMap sorts the nested classes by type name, so the generated file is the same on each
      // run.
      Map<String, StringBuilder> byType = new TreeMap<>();
      for (String line : Files.readAllLines(rtxt)) {
        String[] f = line.split(" ", 4);
        if (f.length < 4) continue;
        String[] fin = finalSyms.get(f[1] + " " + f[2]);
        if (fin == null) continue;   // dropped by the aapt1 rewrite (e.g. API > 29 only)
        // The Java type comes from the app's R.txt, not the aar's. An array value has its braces
        // stripped and put back around the trimmed contents, for example "{ 0x7f010001, 0x7f010002
        // }".
        String value = fin[0].equals("int[]") ? "{ " + fin[3].replaceAll("[{}]", "").trim() + " }" : fin[3];
        byType.computeIfAbsent(f[1], k -> new StringBuilder())
            .append("    public static final ").append(fin[0]).append(' ').append(f[2]).append(" = ").append(value).append(";\n");
      }
      // No R.java is written for a package whose every symbol was dropped.
      if (byType.isEmpty()) continue;
      StringBuilder java = new StringBuilder("/* generated by tools/AndroidPrepare.java from " + rtxt + " */\npackage " + pkg + ";\n\npublic final class R {\n");
      for (Map.Entry<String, StringBuilder> e : byType.entrySet())
        java.append("  public static final class ").append(e.getKey()).append(" {\n").append(e.getValue()).append("  }\n");
      java.append("}\n");
      Path out = rDir.resolve(pkg.replace('.', '/')).resolve("R.java");
      Files.createDirectories(out.getParent());
      Files.writeString(out, java);
    }
    long t3 = System.currentTimeMillis();

    // Robolectric reads these three keys. The manifest is the source manifest, and the apk is the
    // one aapt just built.
    Path cfg = target.resolve("test-classes/com/android/tools/test_config.properties");
    Files.createDirectories(cfg.getParent());
    Files.writeString(cfg, "android_merged_manifest=" + manifest + "\n"
        + "android_resource_apk=" + apk + "\n"
        + "android_custom_package=" + appPkg + "\n");
    System.out.printf("AndroidPrepare: %d aars (unzip %d ms), res rewrite %d ms, aapt %d ms, %d R.java, apk %d bytes%n",
        aarDirs.size(), t1 - t0, t2 - t1, t3 - t2, Files.list(rDir).count() >= 0 ? (int) Files.walk(rDir).filter(x -> x.endsWith("R.java")).count() : 0, Files.size(apk));
  }

  /**
   * The process ends here, so code after a die call never runs.
   */
  static void die(String msg) { System.err.println("AndroidPrepare: " + msg); System.exit(1); }

  static String manifestPackage(Path manifest) throws IOException {
    if (!Files.exists(manifest)) return null;
    // Takes the first package="…" found anywhere in the text, not only on the manifest element.
    Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
    return m.find() ? m.group(1) : null;
  }

  static void unzip(Path zip, Path dest) throws IOException {
    try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
      for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
        // Entries whose normalized path leaves dest, such as "../x", are skipped rather than
        // written.
        Path out = dest.resolve(e.getName()).normalize();
        if (!out.startsWith(dest)) continue;
        if (e.isDirectory()) { Files.createDirectories(out); continue; }
        // Parents are created for every file because archives need not list directory entries
        // before their files.
        Files.createDirectories(out.getParent());
        // Copies only the current entry's bytes. REPLACE_EXISTING lets a later jar overwrite a
        // class an earlier one wrote.
        Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    // Reverse order visits children before their parent, so each directory is already empty when
    // it is deleted.
    try (Stream<Path> s = Files.walk(p)) { for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x); }
  }

  static DocumentBuilder db() throws Exception {
    DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
    // Needed for getNamespaceURI and getLocalName in rewriteXmlFile to return values. A new
    // builder is made for each file.
    f.setNamespaceAware(true);
    return f.newDocumentBuilder();
  }

  static void collectMacros(Path res) throws Exception {
    try (Stream<Path> s = Files.walk(res)) {
      // Only xml files directly in values* folders are considered. The plain text check avoids
      // parsing files that contain no macro.
      for (Path f : s.filter(p -> p.toString().endsWith(".xml") && p.getParent().getFileName().toString().startsWith("values")).collect(Collectors.toList())) {
        if (!Files.readString(f).contains("<macro")) continue;
        Document doc = db().parse(f.toFile());
        // getElementsByTagName searches all descendants, not just the root's children.
        NodeList l = doc.getDocumentElement().getElementsByTagName("macro");
        for (int i = 0; i < l.getLength(); i++) {
          Element e = (Element) l.item(i);
          macros.put(e.getAttribute("name"), e.getTextContent().trim());
        }
      }
    }
  }

  static String expandMacros(String v) {
    // Up to ten passes let a macro that names another macro resolve fully. With a="@macro/b" and
    // b="@color/x", "@macro/a" becomes "@macro/b" and then "@color/x". An unknown macro is left as
    // written, so the loop just runs out its passes.
    for (int i = 0; i < 10 && v.contains("@macro/"); i++) {
      Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(v);
      StringBuilder sb = new StringBuilder();
      while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group(0))));
      m.appendTail(sb);
      v = sb.toString();
    }
    return v;
  }

  /** true if the value refers to a framework attr that Debian's framework-res.apk does not have */
  static boolean unknownFwRef(String v) {
    Matcher m = FW_REF.matcher(v);
    while (m.find()) {
      // An explicit type wins; a ? reference without one counts as attr. A typeless @ reference
      // and any id are skipped, since aapt can create ids. "@android:color/system_neutral1_600" is
      // looked up as "color/system_neutral1_600".
      String type = m.group(2) != null ? m.group(2) : (m.group(1).equals("?") ? "attr" : null);
      if (type == null || type.equals("id")) continue;
      if (!fwRes.contains(type + "/" + m.group(3))) return true;
    }
    return false;
  }

  static void rewriteRes(Path res, Path out) throws Exception {
    List<Path> files;
    try (Stream<Path> s = Files.walk(res)) { files = s.filter(Files::isRegularFile).collect(Collectors.toList()); }
    for (Path f : files) {
      // resources for API levels newer than the framework-res we link against are dropped (the unqualified
      // fallback is used at run time); they reference framework resources aapt cannot see
      Matcher vq = VERSION_QUALIFIER.matcher(f.getParent().getFileName().toString());
      // "values-v31" is skipped, while "values-v29" and unqualified folders are kept.
      if (vq.find() && Integer.parseInt(vq.group(1)) > FW_API) continue;
      Path o = out.resolve(res.relativize(f).toString());
      Files.createDirectories(o.getParent());
      // Non-xml files such as images are copied unchanged.
      if (!f.toString().endsWith(".xml")) { Files.copy(f, o, StandardCopyOption.REPLACE_EXISTING); continue; }
      Document doc = db().parse(f.toFile());
      // values folders hold resource definitions, while other folders hold layouts, drawables and
      // similar trees, which are rewritten attribute by attribute.
      if (f.getParent().getFileName().toString().startsWith("values")) rewriteValues(doc);
      else rewriteXmlFile(doc.getDocumentElement());
      Transformer t = TransformerFactory.newInstance().newTransformer();
      t.setOutputProperty(OutputKeys.ENCODING, "utf-8");
      try (OutputStream os = Files.newOutputStream(o)) { t.transform(new DOMSource(doc), new StreamResult(os)); }
    }
  }

  static List<Element> children(Element e) {
    List<Element> r = new ArrayList<>();
    // Returns a snapshot list, so callers can remove or replace children while looping over it.
    for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) if (n instanceof Element) r.add((Element) n);
    return r;
  }

  static void rewriteValues(Document doc) {
    Element root = doc.getDocumentElement();
    Set<String> extraAttrs = new TreeSet<>();
    // Only direct children of the root are visited. Nested content is handled only inside
    // declare-styleable and style.
    for (Element e : children(root)) {
      String tag = e.getTagName();
      // The element is dropped because collectMacros has already stored its value and the
      // references to it get inlined.
      if (tag.equals("macro")) { root.removeChild(e); continue; }
      if (tag.equals("id")) {                       // aapt1: <item type="id" name=".."/>
        Element item = doc.createElement("item");
        item.setAttribute("type", "id");
        item.setAttribute("name", e.getAttribute("name"));
        root.replaceChild(item, e);
        continue;
      }
      if (tag.equals("declare-styleable")) {
        Set<String> seen = new HashSet<>();
        for (Element a : children(e)) {
          String n = a.getAttribute("name");
          // When a name repeats within one styleable, the first entry is kept and later ones are
          // removed.
          if (!seen.add(n)) { e.removeChild(a); continue; }
          if (n.startsWith("android:")) {             // aapt1: cannot re-declare a framework attr's format
            a.removeAttribute("format");
            for (Element c : children(a)) a.removeChild(c);
          }
          // For example, android:lStar missing from fwAttrs becomes a local attr android_lStar,
          // and it is declared once at the end of this file.
          if (n.startsWith("android:") && !fwAttrs.contains(n.substring(8))) {
            // keep the R.styleable.X_android_foo field the compiled library code reads, via a local attr
            String local = "android_" + n.substring(8);
            a.setAttribute("name", local);
            extraAttrs.add(local);
          }
        }
        continue;
      }
      if (tag.equals("style")) {
        for (Element item : children(e)) {
          String n = item.getAttribute("name");
          String v = expandMacros(item.getTextContent());
          // An item is dropped if it sets a framework attr the apk lacks or if its expanded value
          // names a missing framework resource. The text is written back only when expansion
          // changed it.
          if ((n.startsWith("android:") && !fwAttrs.contains(n.substring(8))) || unknownFwRef(v)) { e.removeChild(item); continue; }
          if (!v.equals(item.getTextContent())) item.setTextContent(v);
        }
        continue;
      }
      String v = e.getTextContent();
      // setTextContent replaces all child nodes, so this only runs when a macro is actually
      // present.
      if (v.contains("@macro/")) e.setTextContent(v = expandMacros(v));
      // <dimen name="x">50%</dimen> becomes <item type="dimen" format="fraction"
      // name="x">50%</item>.
      if (tag.equals("dimen") && v.trim().endsWith("%")) {  // aapt1: "Fraction types not allowed" in <dimen>
        Element item = doc.createElement("item");
        item.setAttribute("type", "dimen");
        item.setAttribute("format", "fraction");
        item.setAttribute("name", e.getAttribute("name"));
        item.setTextContent(v.trim());
        root.replaceChild(item, e);
      }
    }
    // These are appended after the loop, so the loop never visits them. The broad format accepts
    // any value a library style might give the attr.
    for (String a : extraAttrs) {
      Element attr = doc.createElement("attr");
      attr.setAttribute("name", a);
      attr.setAttribute("format", "reference|string|color|dimension|float|integer|boolean|fraction");
      root.appendChild(attr);
    }
  }

  static void rewriteXmlFile(Element e) {
    NamedNodeMap attrs = e.getAttributes();
    // Walks backwards because removing an attribute shifts the indexes of the ones after it. Going
    // down keeps the unvisited indexes valid.
    for (int i = attrs.getLength() - 1; i >= 0; i--) {
      Attr a = (Attr) attrs.item(i);
      String v = a.getValue();
      if (v.contains("@macro/")) { v = expandMacros(v); a.setValue(v); }
      // "@id/foo" becomes "@+id/foo", so the id is created where it is used.
      if (v.startsWith("@id/")) { v = "@+id/" + v.substring(4); a.setValue(v); }   // aapt1: no forward @id refs
      // Removes android: attributes the framework apk lacks, and any attribute, in any namespace,
      // whose value names a missing framework resource.
      if ((ANDROID_NS.equals(a.getNamespaceURI()) && !fwAttrs.contains(a.getLocalName())) || unknownFwRef(v))
        e.removeAttributeNode(a);
    }
    // Recurses through every descendant element, depth first.
    for (Element c : children(e)) rewriteXmlFile(c);
  }
}
