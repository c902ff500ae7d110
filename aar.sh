#!/bin/bash
# Run by Maven at generate-sources: unpacks the AARs that maven-dependency-plugin copied onto the
# class paths, then makes R (for the app and each library package) and the resource apk with aapt.
set -e
cd target
rm -rf ex; mkdir ex
res=() packages=
for dir in aar test-aar; do
  out=classes; [ $dir = aar ] || out=test-classes
  for a in $dir/*.aar; do
    x=ex/$(basename $a .aar)
    unzip -qo $a -d $x
    for jar in $x/classes.jar $x/libs/*.jar; do [ ! -f $jar ] || unzip -qo $jar -d $out; done
    [ $dir = aar ] || continue
    if [ -d $x/res ]; then
      # aapt 1 does not know the newer <id name=".."/> tag.
      grep -rl '<id name=' $x/res | xargs -r sed -i 's/<id name=/<item type="id" name=/g'
      res+=(-S $x/res)
    fi
    packages+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $x/AndroidManifest.xml)
  done
done
rm -rf aar test-aar
mkdir -p generated-sources/r
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages ${packages#:} \
  -J generated-sources/r -F resources.apk
