#!/usr/bin/env python3
# Finds the sources that compile and rewrites the pending list with the rest.
# Usage (after one build into $OUT): scripts/prune-pending.py [--all]
#   without --all: files that fail to compile are added to the list;
#   with --all: every source is tried, and the list becomes what still fails.
# OUT (default target) and PENDING (default pending-sources.txt) as for build-main.sh.
import subprocess, re, os, sys, glob
os.chdir(os.path.join(os.path.dirname(os.path.abspath(__file__)), '..'))
BUILD=os.environ.get('OUT','target')
PENDING=os.environ.get('PENDING','pending-sources.txt')
OUT=BUILD+'/prune'
CP=open(BUILD+'/classpath.txt').read().strip()
allsrc=sorted(subprocess.run("find src/main/java $(ls -d stubs 2>/dev/null) -name '*.java' -o -name '*.kt'",shell=True,capture_output=True,text=True).stdout.split())
pend=set(l.strip() for l in open(PENDING) if l.strip()) if '--all' not in sys.argv else set()
gen=glob.glob(BUILD+'/gen/**/*.java',recursive=True)
KCP=':'.join(j for j in glob.glob(BUILD+'/kotlinc/*.jar') if 'android-extensions' not in j)
ext=glob.glob(BUILD+'/kotlinc/kotlin-android-extensions-*.jar')[0]
errre=re.compile(r'^(?:e: )?((?:src/main/java|stubs)/\S+?\.(?:java|kt)):\d+(?::\d+)?: error:', re.M)
errre2=re.compile(r'^e: (?:file://)?(/\S+?\.(?:java|kt)):\d+:\d+', re.M)
def run(cmd):
    r=subprocess.run(cmd,capture_output=True,text=True); return r.returncode, r.stdout+r.stderr
while True:
    active=[f for f in allsrc if f not in pend]
    kts=[f for f in active if f.endswith('.kt')]
    javas=[f for f in active if f.endswith('.java')]
    subprocess.run(['rm','-rf',OUT]); os.makedirs(OUT)
    changed=False
    if kts:
        open(OUT+'-src.txt','w').write('\n'.join(active+gen))
        rc,out=run(['java','-Xmx4g','-cp',KCP,'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler','-no-stdlib','-no-reflect','-jvm-target','1.8','-nowarn','-Xskip-metadata-version-check','-Xnullability-annotations=@android.annotation:warn',
          '-Xplugin='+ext,'-P','plugin:org.jetbrains.kotlin.android:package=com.vellara.mobile','-P','plugin:org.jetbrains.kotlin.android:variant=main;'+os.getcwd()+'/src/main/res',
          '-cp',BUILD+'/aar-classes:'+CP,'-d',OUT,'@'+OUT+'-src.txt'])
        bad=set(errre.findall(out))|set(os.path.relpath(p) for p in errre2.findall(out))
        print('kotlin rc',rc,'bad',len(bad),flush=True)
        for cls in re.findall(r'class ([\w.]+), unresolved supertypes', out):
            parts=cls.split('.')
            for n in range(len(parts),0,-1):
                hit=[f for f in active if f.rsplit('.',1)[0].endswith('/'.join(parts[:n]))]
                if hit: bad|=set(hit); break
        if rc!=0 and not bad:
            print(out[-3000:]); sys.exit(1)
        if bad:
            pend|=bad; continue
    open(OUT+'-java.txt','w').write('\n'.join(javas+gen))
    rc,out=run(['javac','-nowarn','-encoding','UTF-8','-source','8','-target','8','-Xlint:-options','-Xmaxerrs','100000','-proc:none','-XDshould-stop.ifError=FLOW',
       '-cp',OUT+':'+BUILD+'/aar-classes:'+CP,'-d',OUT,'@'+OUT+'-java.txt'])
    bad=set(errre.findall(out))
    print('java rc',rc,'bad',len(bad),flush=True)
    if rc!=0 and not bad:
        print(out[-3000:]); sys.exit(1)
    if not bad: break
    pend|=bad
open(PENDING,'w').write(''.join(f+'\n' for f in allsrc if f in pend))
print('pending',len(pend),'of',len(allsrc))
