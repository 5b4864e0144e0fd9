#!/usr/bin/env python3
"""Starts WelmeVex as one Equinox process: the repository server, its web service, the broker and the Manager.

Bundles come from launch/target/plugins, the launcher's class path (JAX-WS RI, ActiveMQ) from launch/target/lib;
both are gathered by `mvn -B install -DskipTests` (run here when they are missing).
Environment: WELMEVEX_CONFIG (the configuration file, default launch/config/welmevex.config),
WELMEVEX_AREA (the Equinox configuration area, default launch/target/run), WELMEVEX_HTTP_PORT (the Manager, 18080).
"""
import glob
import os
import re
import subprocess
import sys
import zipfile

HERE = os.path.dirname(os.path.abspath(__file__))
TARGET = os.path.join(HERE, "target")
# packages the launcher's class path offers to the bundles (design: how Java 8 offered JAX-WS)
SYSTEM_PACKAGES = ("javax.xml.ws", "javax.jws", "javax.activation", "javax.xml.bind", "javax.xml.soap", "javax.jms",
                   "org.apache.activemq")
START_LEVELS = {"org.apache.felix.scr": 1, "org.eclipse.equinox.common": 2, "org.eclipse.core.runtime": 2,
                "org.eclipse.equinox.registry": 2, "org.welmevex.activemq.broker": 3,
                "org.eclipse.ecf.provider.jaxws.util": 3, "org.eclipse.ecf.provider.jaxws.util.jdk": 3}


def manifest(jar):
    with zipfile.ZipFile(jar) as z:
        try:
            text = z.read("META-INF/MANIFEST.MF").decode("utf-8", "replace")
        except KeyError:
            return {}
    headers = {}
    for line in re.sub(r"\r?\n ", "", text).splitlines():
        if ":" in line:
            key, value = line.split(":", 1)
            headers[key.strip()] = value.strip()
    return headers


def clauses(header):
    return [c.strip() for c in re.findall(r'(?:[^,"]|"[^"]*")+', header or "")]


def system_packages(jars):
    exports = {}
    for jar in jars:
        headers = manifest(jar)
        if "Export-Package" not in headers:
            with zipfile.ZipFile(jar) as z:
                names = {n.rsplit("/", 1)[0].replace("/", ".") for n in z.namelist() if n.endswith(".class")}
            version = headers.get("Implementation-Version", "").split("-")[0]
            headers["Export-Package"] = ",".join(n + (';version="%s"' % version if version else "") for n in names)
        for clause in clauses(headers.get("Export-Package")):
            parts = clause.split(";")
            version = next((p.split("=", 1)[1].strip('"') for p in parts if p.strip().startswith("version=")), None)
            for name in (p.strip() for p in parts if "=" not in p):
                if name.startswith(SYSTEM_PACKAGES) and name not in exports:
                    exports[name] = name + (";version=" + version if version else "")
    return ",".join(sorted(exports.values()))


def main():
    if not os.path.isdir(os.path.join(TARGET, "plugins")):
        subprocess.check_call(["mvn", "-B", "-q", "install", "-DskipTests"], cwd=os.path.dirname(HERE))
    area = os.path.abspath(os.environ.get("WELMEVEX_AREA", os.path.join(TARGET, "run")))
    config = os.path.abspath(os.environ.get("WELMEVEX_CONFIG", os.path.join(HERE, "config", "welmevex.config")))
    lib = sorted(glob.glob(os.path.join(TARGET, "lib", "*.jar")))
    framework = next(j for j in lib if os.path.basename(j).startswith("org.eclipse.osgi-"))
    bundles = []
    for jar in sorted(glob.glob(os.path.join(TARGET, "plugins", "*.jar"))):
        headers = manifest(jar)
        name = headers.get("Bundle-SymbolicName", "").split(";")[0].strip()
        if not name:
            continue
        start = "" if "Fragment-Host" in headers else ":start"
        level = START_LEVELS.get(name)
        bundles.append("reference:file:%s@%s%s" % (jar, "%d" % level if level else "", start) if (level or start)
                       else "reference:file:" + jar)
    os.makedirs(os.path.join(area, "configuration"), exist_ok=True)
    settings = {
        "osgi.bundles": ",".join(b.replace("@:", "@") for b in bundles),
        "osgi.bundles.defaultStartLevel": "4",
        "osgi.parentClassloader": "app",
        "osgi.contextClassLoaderParent": "app",
        "org.osgi.framework.system.packages.extra": system_packages(lib),
        "eclipse.ignoreApp": "true",
        "osgi.noShutdown": "true",
        "org.osgi.service.http.port": os.environ.get("WELMEVEX_HTTP_PORT", "18080"),
        "org.eclipse.equinox.http.jetty.http.host": "127.0.0.1",
        "org.eclipse.rap.workbenchAutostart": "false",
    }
    with open(os.path.join(area, "configuration", "config.ini"), "w") as f:
        for key, value in settings.items():
            f.write("%s=%s\n" % (key, value.replace("\\", "\\\\")))
    command = ["java", "-Dosgi.framework=file:" + framework, "-Dosgi.frameworkParentClassloader=app",
               "-Dwelmevex.config=" + config, "-cp", os.pathsep.join(j for j in lib if j != framework), "org.eclipse.equinox.launcher.Main",
               "-configuration", os.path.join(area, "configuration"), "-data", os.path.join(area, "workspace"),
               "-consoleLog", "-clean"] + sys.argv[1:]
    os.execvp("java", command)


if __name__ == "__main__":
    main()
