#!/usr/bin/env python3
# Writes the plain source of assets/programs/programs.json (a JSON array of ProgramEntity) to
# stdout: 4 programs (ids 0-3; 0 and 1 use the women's exercises, 2 and 3 the men's, as
# activity/LoadWorkoutTask picks the gender), 84 days each, every 7th day but the last (a workout,
# so that the program can be finished) a rest day with empty lists. Exercise ids refer to
# exercises/exerciser_{women,men}.json (12 each).
import json

programs = []
for pid in range(4):
    prefix = "w" if pid < 2 else "m"
    count = 4 if pid % 2 == 0 else 5
    days = []
    for day in range(1, 85):
        ids, durations = [], []
        if day % 7 != 0 or day == 84:
            week = (day - 1) // 7
            ids = ["%s%02d" % (prefix, (day - 1 + pid + k) % 12 + 1) for k in range(count)]
            durations = [20 + 5 * (week // 3) + 10 * (pid % 2)] * count
        days.append({"id": day, "exercise_list": ids, "duration": durations})
    programs.append({"id": pid, "current_progress": 1, "detail_workout": days})
print(json.dumps(programs, separators=(",", ":")))
