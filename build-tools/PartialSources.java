// Partial build: copies the source folder into the build's source folder, less the files that the list names
// (paths relative to the source folder, one a line; # starts a comment). The list only shrinks as files come in.
// usage: java PartialSources.java SRC LIST OUT
import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;

public class PartialSources {
  public static void main(String[] args) throws IOException {
    Path src = Paths.get(args[0]), out = Paths.get(args[2]);
    // Paths still expected in the source tree. Each file found is removed, so whatever remains at
    // the end was listed but never found.
    Set<String> left = new HashSet<>();
    for (String line : Files.readAllLines(Paths.get(args[1]))) {
      // Drops everything from the first # and then the surrounding blanks, so "ui/Home.kt  #
      // later" becomes "ui/Home.kt" and a comment-only line is skipped.
      line = line.replaceAll("#.*", "").trim();
      if (!line.isEmpty()) left.add(line);
    }
    if (Files.exists(out)) {
      try (Stream<Path> st = Files.walk(out)) {
        // Reverse path order visits children before their parent folder, so every folder is
        // already empty when it is deleted, and out itself goes last.
        for (Path p : st.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
      }
    }
    int copied = 0;
    try (Stream<Path> st = Files.walk(src)) {
      for (Path p : st.filter(Files::isRegularFile).collect(Collectors.toList())) {
        // Separators become forward slashes, so list entries match whichever separator the
        // platform uses.
        String rel = src.relativize(p).toString().replace('\\', '/');
        if (left.remove(rel)) continue;
        Path to = out.resolve(rel);
        Files.createDirectories(to.getParent());
        Files.copy(p, to);
        copied++;
      }
    }
    // Raised after copying, so out already holds the copied files.
    if (!left.isEmpty()) throw new IllegalStateException("not-yet-built.txt names missing files: " + left);
    System.out.println("[partial-sources] " + copied + " source files in the build");
  }
}
