#!/usr/bin/env python3
"""What the Android Gradle plugin would do before javac, for a Maven build (run by exec-maven-plugin
at generate-sources, with the build directory as its argument):
 1. stages the parts of src/main/java listed in build/sources.d/*.list into <target>/src;
 2. unpacks each AAR's classes into <target>/classes (test-only AARs into <target>/test-classes)
    and keeps its res/ for aapt, patching the aapt2 habits that Debian's aapt v1 rejects;
 3. merges the AARs' manifest components into the app's (<target>/AndroidManifest.xml);
 4. links src/main/res with the AARs' resources (aapt), giving one R per project package that
    imports one, one R per AAR package with just its own symbols, and the resource APK that
    Robolectric reads; the R classes are compiled here into <target>/classes, once per R.txt."""
import glob, hashlib, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else os.path.join(ROOT, 'target'))
JAVA = os.path.join(ROOT, 'src/main/java')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
# Project packages whose code imports an R (com.braroto itself comes from the manifest)
PROJECT_PACKAGES = ('com.alnezo com.belvara com.braradex com.braroto.bm.pt com.braroto.login com.braroto.provision '
                    'com.brineza com.daldaria com.eldeto com.elroro com.fendalor com.gardelix com.garlavo com.lanvoto '
                    'com.meldanex com.obberen com.obrolio com.pelsanix com.quataro com.rentazo com.selrenia com.talrivel '
                    'com.teldelix.widgets com.teldelix.widgetsdemo com.tormetro com.zenrivan com.braroto.app2app '
                    'com.braroto.carrouselnovedades com.braroto.consentimientos com.braroto.tokenpagoseguro com.braroto.modulegestor').split()


def stage_sources():
    out = os.path.join(TARGET, 'src')
    shutil.rmtree(out, ignore_errors=True)
    include, exclude = set(), set()
    for lst in sorted(glob.glob(os.path.join(ROOT, 'build/sources.d/*.list'))):
        for line in open(lst, encoding='utf-8'):
            line = line.split('#', 1)[0].strip()
            if not line:
                continue
            neg = line.startswith('!')
            pattern = line[1:].strip() if neg else line
            matches = glob.glob(os.path.join(JAVA, pattern))
            if not matches:
                sys.exit('build/sources.d/%s: nothing matches %s' % (os.path.basename(lst), pattern))
            files = set()
            for m in matches:
                if os.path.isdir(m):
                    for d, _, fs in os.walk(m):
                        files.update(os.path.join(d, f) for f in fs if f.endswith(('.kt', '.java')))
                else:
                    files.add(m)
            (exclude if neg else include).update(files)
    for f in sorted(include - exclude):
        dst = os.path.join(out, os.path.relpath(f, JAVA))
        os.makedirs(os.path.dirname(dst), exist_ok=True)
        shutil.copy(f, dst)  # a new time: javac recompiles all, so no class keeps an old inlined R id
    print('android.py: %d source files staged' % len(include - exclude))


def aar_package(aar_dir):
    m = re.search(r'package="([^"]+)"', open(os.path.join(aar_dir, 'AndroidManifest.xml'), encoding='utf-8').read())
    return m.group(1) if m else None


def patch_res(res):
    """aapt v1 rejects three aapt2 habits: bare <id name=..>, format= on android: attrs and repeated
    attrs in a styleable, and @id/x used before @+id/x in a layout."""
    for f in glob.glob(os.path.join(res, 'values*/*.xml')):
        s = open(f, encoding='utf-8').read()
        t = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
        t = re.sub(r'<attr\b[^>]*\bname="android:[^"]+"[^>]*>',
                   lambda m: re.sub(r'\s+format="[^"]*"', '', m.group(0)), t)

        def dedupe(m):
            seen, lines = set(), []
            for piece in re.split(r'(?=<attr )', m.group(0)):
                n = re.match(r'<attr name="([^"]+)"\s*/>\s*$', piece.strip() + '\n')
                if n and n.group(1) in seen:
                    continue
                if n:
                    seen.add(n.group(1))
                lines.append(piece)
            return ''.join(lines)
        t = re.sub(r'<declare-styleable[^>]*>.*?</declare-styleable>', dedupe, t, flags=re.S)
        if t != s:
            open(f, 'w', encoding='utf-8').write(t)
    for f in glob.glob(os.path.join(res, 'layout*/*.xml')):
        s = open(f, encoding='utf-8').read()
        t = s.replace('"@id/', '"@+id/')
        if t != s:
            open(f, 'w', encoding='utf-8').write(t)


def unpack_aars():
    """Returns [(package, res dir or None, R.txt or None)] for the AARs of the main class path."""
    main = {os.path.basename(a) for a in glob.glob(os.path.join(TARGET, 'aars/main/*.aar'))}
    test = {os.path.basename(a) for a in glob.glob(os.path.join(TARGET, 'aars/test/*.aar'))} - main
    libs = []
    for name, classes in [(n, 'classes') for n in sorted(main)] + [(n, 'test-classes') for n in sorted(test)]:
        src = os.path.join(TARGET, 'aars', 'main' if classes == 'classes' else 'test', name)
        dst = os.path.join(TARGET, 'aars/unpacked', name[:-4])
        stamp = os.path.join(TARGET, classes, 'META-INF/aars', name + '.unpacked')
        if not os.path.exists(stamp) or not os.path.isdir(dst):
            shutil.rmtree(dst, ignore_errors=True)
            zipfile.ZipFile(src).extractall(dst)
            jars = [os.path.join(dst, 'classes.jar')] + glob.glob(os.path.join(dst, 'libs/*.jar'))
            for jar in jars:
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        for e in z.namelist():
                            if e.endswith('/') or e.startswith('META-INF/') and not e.startswith('META-INF/services/') \
                                    and not e.endswith('.kotlin_module'):
                                continue
                            z.extract(e, os.path.join(TARGET, classes))
            os.makedirs(os.path.dirname(stamp), exist_ok=True)
            open(stamp, 'w').close()
        if classes == 'classes':
            res = os.path.join(dst, 'res')
            if os.path.isdir(res):
                patch_res(res)
            rtxt = os.path.join(dst, 'R.txt')
            libs.append((aar_package(dst), res if os.path.isdir(res) and os.listdir(res) else None,
                         rtxt if os.path.exists(rtxt) else None, os.path.join(dst, 'AndroidManifest.xml')))
    return libs


def check_duplicates():
    """aapt lets a later values file quietly win over an earlier one with the same name: refuse that."""
    seen, dups = {}, []
    for f in sorted(glob.glob(os.path.join(ROOT, 'src/main/res/values*/*.xml'))):
        text = open(f, encoding='utf-8').read()
        text = re.sub(r'<declare-styleable.*?</declare-styleable>', lambda m: m.group(0).split('>', 1)[0] + '>', text, flags=re.S)
        for tag in ('style', 'attr'):
            text = re.sub(r'<%s\b[^>]*[^/]>.*?</%s>' % (tag, tag), lambda m: m.group(0).split('>', 1)[0] + '>', text, flags=re.S)
        for m in re.finditer(r'<(\w[\w-]*)\b([^>]*)>', text):
            name, typ = re.search(r'\bname="([^"]+)"', m.group(2)), re.search(r'\btype="([^"]+)"', m.group(2))
            if name and m.group(1) not in ('resources', 'public', 'eat-comment', 'skip'):
                key = (os.path.basename(os.path.dirname(f)), typ.group(1) if typ else m.group(1), name.group(1))
                if key in seen:
                    dups.append('%s %s in %s and %s' % (key[1], key[2], seen[key], os.path.basename(f)))
                seen.setdefault(key, os.path.basename(f))
    if dups:
        sys.exit('android.py: resources defined twice:\n  ' + '\n  '.join(dups))


def merge_manifests(libs):
    """As the Android build does: the app's manifest with the components and permissions of the AARs'
    manifests (providers such as Picasso's, services, receivers), ${applicationId} filled in."""
    app = open(os.path.join(ROOT, 'src/main/AndroidManifest.xml'), encoding='utf-8').read()
    package = re.search(r'package="([^"]+)"', app).group(1)
    names = set(re.findall(r'android:name="([^"]+)"', app))
    permissions, components = [], []
    for _, _, _, manifest in libs:
        lib = re.sub(r'<!--.*?-->', '', open(manifest, encoding='utf-8').read(), flags=re.S)
        lib = lib.replace('${applicationId}', package)
        for m in re.finditer(r'<uses-permission\b[^>]*/>', lib):
            name = re.search(r'android:name="([^"]+)"', m.group(0)).group(1)
            if name not in names:
                names.add(name)
                permissions.append(m.group(0))
        body = re.search(r'<application\b[^>]*>(.*)</application>', lib, re.S)
        for m in re.finditer(r'<(activity|activity-alias|service|receiver|provider)\b[^>]*?(/>|>.*?</\1>)', body.group(1) if body else '', re.S):
            name = re.search(r'android:name="([^"]+)"', m.group(0)).group(1)
            if name not in names and 'tools:node="remove"' not in m.group(0):
                names.add(name)
                components.append(m.group(0))
    app = app.replace('xmlns:android=', 'xmlns:tools="http://schemas.android.com/tools" xmlns:android=', 1) \
        if 'xmlns:tools' not in app else app
    app = re.sub(r'(<application\b)', '\n    '.join(permissions) + '\n\n    \\1', app, count=1)
    app = app.replace('</application>', '\n        '.join(components) + '\n    </application>')
    out = os.path.join(TARGET, 'AndroidManifest.xml')
    open(out, 'w', encoding='utf-8').write(app)
    return out


def link_resources(libs):
    gen = os.path.join(TARGET, 'generated-sources/r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    symbols = os.path.join(TARGET, 'r-symbols')
    os.makedirs(symbols, exist_ok=True)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', merge_manifests(libs), '-I', FRAMEWORK,
           '-S', os.path.join(ROOT, 'src/main/res')]
    for _, res, _, _ in libs:
        if res:
            cmd += ['-S', res]
    assets = os.path.join(ROOT, 'src/main/assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    cmd += ['-J', gen, '--extra-packages', ':'.join(PROJECT_PACKAGES),
            '--output-text-symbols', symbols, '-F', os.path.join(TARGET, 'resources.ap_')]
    r = subprocess.run(cmd)
    if r.returncode:
        sys.exit('aapt failed')
    values = {}
    for line in open(os.path.join(symbols, 'R.txt'), encoding='utf-8'):
        kind, typ, name, value = line.rstrip('\n').split(' ', 3)
        values[(typ, name)] = (kind, value)
    done = set(PROJECT_PACKAGES) | {'com.braroto'}
    for pkg, _, rtxt, _ in libs:
        if not pkg or not rtxt or pkg in done:
            continue
        done.add(pkg)
        types = {}
        for line in open(rtxt, encoding='utf-8'):
            parts = line.rstrip('\n').split(' ', 3)
            if len(parts) == 4 and (parts[1], parts[2]) in values:
                types.setdefault(parts[1], []).append(parts[2])
        out = ['package %s;\n\npublic final class R {' % pkg]
        for typ in sorted(types):
            out.append('  public static final class %s {' % typ)
            for name in types[typ]:
                kind, value = values[(typ, name)]
                out.append('    public static %s %s = %s;' % (kind, name, value.replace('{', 'new int[] {') if kind == 'int[]' else value))
            out.append('  }')
        out.append('}\n')
        d = os.path.join(gen, *pkg.split('.'))
        os.makedirs(d, exist_ok=True)
        open(os.path.join(d, 'R.java'), 'w', encoding='utf-8').write('\n'.join(out))
    digest = hashlib.sha1(open(os.path.join(symbols, 'R.txt'), 'rb').read()).hexdigest()
    stamp = os.path.join(TARGET, 'classes/META-INF/r.sha1')
    if os.path.exists(stamp) and open(stamp).read() == digest:
        return
    sources = [os.path.join(d, f) for d, _, fs in os.walk(gen) for f in fs if f.endswith('.java')]
    if subprocess.run(['javac', '-nowarn', '--release', '17', '-encoding', 'UTF-8',
                       '-d', os.path.join(TARGET, 'classes')] + sources).returncode:
        sys.exit('javac failed on R')
    open(stamp, 'w').write(digest)


if __name__ == '__main__':
    stage_sources()
    check_duplicates()
    link_resources(unpack_aars())
